/*
 * Holds an object's position, bounds, angle in degrees and four world-space corner points. Both
 * the constructor and update rebuild the corners by rotating half-size offsets by angle and adding
 * position, so they are centred on position. update reads bounds.width and bounds.height, so
 * resizing bounds changes the corners on the next call.
 */
package com.lannovio.engine.objects;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * 
 * Serves as basis for game objects
 */
public class GameObject {	
	public Vector2 position;
	public Rectangle bounds;
	public float angle = 0; 
	public String type = null;
	/**
	 * Order before rotation is bottom-left, bottom-right, top-left, top-right, not a walk around
	 * the edge.
	 */
	public Vector2[] verts = new Vector2[] { new Vector2(), new Vector2(),
			new Vector2(), new Vector2() };
	public boolean colliding = false;
	private boolean moved= false; 
	
	/**
	 * Responsible for initialising data in this particular object. 
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @param rot
	 */
    public GameObject(float x, float y, float width, float height, float rot) {
        this.position = new Vector2(x, y);
        this.bounds = new Rectangle(x, y, width, height);
        this.angle = rot;
        // Example: width 4, height 2, position (10, 5), angle 0 gives (8, 4), (12, 4), (8, 6),
        // (12, 6).
        verts[0].set(-width / 2, -height / 2);
		verts[1].set(width / 2, -height / 2);
		verts[2].set(-width / 2, height / 2);
		verts[3].set(width / 2, height / 2);
		verts[0].rotate(angle);
		verts[1].rotate(angle);
		verts[2].rotate(angle);
		verts[3].rotate(angle);
		verts[0].add(position);
		verts[1].add(position);
		verts[2].add(position);
		verts[3].add(position);
    }

    /**
     * Update this particular object
     * @param deltaTime
     */
    public void update(float deltaTime) {
    	// One 360 step per call: -30 becomes 330, 370 becomes 10.
    	if (this.angle < 0)
    		this.angle += 360;
    	if (this.angle > 360)
    		this.angle -= 360;
        verts[0].set(-bounds.width / 2, -bounds.height / 2);
		verts[1].set(bounds.width / 2, -bounds.height / 2);
		verts[2].set(-bounds.width / 2, bounds.height / 2);
		verts[3].set(bounds.width / 2, bounds.height / 2);
		verts[0].rotate(angle);
		verts[1].rotate(angle);
		verts[2].rotate(angle);
		verts[3].rotate(angle);
		verts[0].add(position);
		verts[1].add(position);
		verts[2].add(position);
		verts[3].add(position);
    }
    
    public String getType() {
    	return this.type;
    }

    /**
     * Does nothing here; DynamicGameObject overrides it to store the vector.
     */
    public void setVelocity(Vector2 vec) {

    }

    public Vector2[] getVerts() {
    	return verts;
    }
    
    public boolean getCollidable() {
    	return colliding;
    }
    
    public float getAngle() {
		return angle;
	}
    
    public Vector2 getPosition() {
        return position;
    }

	public void setMoved() {
		moved=true; 		
	}

	public boolean getMoved() {
		return moved; 	
	}
}
