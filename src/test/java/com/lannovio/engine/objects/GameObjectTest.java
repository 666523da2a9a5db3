/*
 * Checks GameObject's angle wrapping and how it works out its corners, then one step of
 * DynamicGameObject's acceleration, movement, turning and damping.
 */
package com.lannovio.engine.objects;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

public class GameObjectTest {

    private static void assertCorner(float x, float y, Vector2 corner) {
        assertEquals(x, corner.x, 1e-4);
        assertEquals(y, corner.y, 1e-4);
    }

    @Test
    public void angleIsKeptWithinOneTurn() {
        // The angle wraps on update: -10 becomes 350, and 370 becomes 10.
        GameObject o = new GameObject(0, 0, 2, 2, -10);
        o.update(0);
        assertEquals(350, o.angle, 0);
        o.angle = 370;
        o.update(0);
        assertEquals(10, o.angle, 0);
    }

    @Test
    public void cornersComeFromTheBoundsTurnedByTheAngleAroundThePosition() {
        // A 4 by 2 box at 10, 5 turned 90 degrees swaps its half extents of 2 and 1 between the
        // axes, so x spans 9 to 11 and y spans 3 to 7.
        GameObject o = new GameObject(10, 5, 4, 2, 90);
        assertCorner(11, 3, o.verts[0]);
        assertCorner(11, 7, o.verts[1]);
        assertCorner(9, 3, o.verts[2]);
        assertCorner(9, 7, o.verts[3]);
        o.bounds.width = 2;
        o.angle = 0;
        o.update(0);
        // Corners follow bounds and angle only after update: at width 2 and angle 0 they run from
        // 9, 4 to 11, 6.
        assertCorner(9, 4, o.verts[0]);
        assertCorner(11, 6, o.verts[3]);
    }

    @Test
    public void dynamicObjectAcceleratesMovesTurnsAndIsDamped() {
        DynamicGameObject o = new DynamicGameObject(0, 0, 2, 2, 0);
        o.setVelocity(new Vector2(10, 0));
        o.accel.set(1, 0);
        o.rotVelocity = 20;
        o.setLinearDamping(0.9f);
        // With dt 0.5 the asserts fit this sequence: velocity becomes 10 + 1 = 11, the object
        // moves 11 × 0.5 = 5.5, and damping leaves 11 × 0.9 = 9.9. The turn is 20 × 0.5 = 10
        // degrees.
        o.update(0.5f);
        assertEquals(5.5f, o.position.x, 1e-5);
        assertEquals(5.5f, o.bounds.x, 1e-5);
        assertEquals(10, o.angle, 0);
        assertEquals(9.9f, o.velocity.x, 1e-5);

        o.accel.set(0, 0);
        o.velocity.set(0.04f, 0);
        o.update(0.5f);
        // 0.04 × 0.9 would be 0.036, yet the speed ends at exactly zero, so small speeds are
        // snapped to rest.
        assertEquals(0, o.velocity.len(), 0);
    }
}
