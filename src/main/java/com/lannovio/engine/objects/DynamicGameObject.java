package com.lannovio.engine.objects;

import com.badlogic.gdx.math.Vector2;

public class DynamicGameObject extends GameObject {    
    private float linearDamping = 1;
    public float rotVelocity;
    public Vector2 velocity;
    public Vector2 accel;
    
    public DynamicGameObject(float x, float y, float width, float height, float rot) {
    	super(x, y, width, height, rot);
    	velocity = new Vector2();
    	accel = new Vector2();
    	rotVelocity = 0;
    }
    
    /**
     * Sets linear damping applied to dynamic body every frame
     * @param d The damping value between 0.0 and 1.0
     */
    public void setLinearDamping(float d) {
    	linearDamping = d;
    }
    
    @Override
    /**
     * Updates the objects position and bounds
     * @param deltaTime Time delta since last update
     */
    public void update(float deltaTime) {
    	// Corners are rebuilt before this frame's move, so verts lag position by one update.
    	super.update(deltaTime);
        // accel is added once per update and is not scaled by deltaTime.
        velocity.x += accel.x;
        velocity.y += accel.y;
        position.add(velocity.x * deltaTime, velocity.y * deltaTime);
        bounds.x = position.x;
        bounds.y = position.y;
        //Update rotation angle
        this.angle += rotVelocity * deltaTime;
        // Damping applies per update: 0.9 turns a speed of 10 into 9. Speeds below 0.05 are then
        // snapped to zero.
        velocity.scl(linearDamping);
        if (velocity.len() < 0.05f)
        	velocity.scl(0);
    }       
    
    @Override
    public void setVelocity(Vector2 vec) {
    	// Stores the given vector itself, so later damping changes the caller's object.
    	velocity = vec;
    }
}
