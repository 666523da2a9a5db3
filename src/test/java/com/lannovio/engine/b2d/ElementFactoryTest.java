/*
 * Checks that ElementFactory gives Box2D bodies the expected type, user data, mass, inertia,
 * friction, restitution, damping and sensor flag. It also checks where B2DElement.hitTest answers
 * true around each body. Each test gets a fresh world with gravity pulling 10 down, disposed
 * afterwards to free its native memory.
 */
package com.lannovio.engine.b2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lannovio.engine.GdxTest;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ElementFactoryTest extends GdxTest {
    private World world;

    @Before
    public void makeWorld() {
        // The second argument lets bodies that come to rest go to sleep.
        world = new World(new Vector2(0, -10), true);
    }

    @After
    public void disposeWorld() {
        world.dispose();
    }

    private static Fixture fixture(B2DElement e) {
        // Each element is expected to carry exactly one fixture, at index 0.
        return e.body.getFixtureList().get(0);
    }

    @Test
    public void boxesGetTheirMassFrictionRestitutionAndDamping() {
        B2DElement box = ElementFactory.createBox(world, 1, 2, 4, 2, "box");
        assertEquals(BodyType.DynamicBody, box.body.getType());
        assertEquals("box", box.body.getUserData());
        // Box2D derives mass and inertia from density and shape, so these two values pin down the
        // box's size and density together.
        assertEquals(75, box.body.getMass(), 1e-4);
        assertEquals(256, box.body.getInertia(), 1e-3);
        assertEquals(1, fixture(box).getFriction(), 0);
        assertEquals(1, fixture(box).getRestitution(), 0);
        assertEquals(0, box.body.getLinearDamping(), 0);

        // The angle is given in degrees: 90 becomes π/2 radians on the body, and the static box
        // bounces less, at 0.45.
        B2DElement fixed = ElementFactory.createStaticBox(world, 0, 0, 2, 2, 90, "floor");
        assertEquals(BodyType.StaticBody, fixed.body.getType());
        assertEquals(Math.PI / 2, fixed.body.getAngle(), 1e-5);
        assertEquals(0.45f, fixture(fixed).getRestitution(), 0);

        B2DElement dynamic = ElementFactory.createDynamicBox(world, 0, 0, 2, 2, 0, "crate");
        assertEquals(125, dynamic.body.getMass(), 1e-4);
        assertEquals(0.8f, dynamic.body.getLinearDamping(), 1e-6);
        assertEquals(0.8f, dynamic.body.getAngularDamping(), 1e-6);

        // The last two arguments override the mass and inertia that the density would give: 300
        // and 50 instead of 125 and its matching inertia.
        B2DElement heavy = ElementFactory.createDynamicBox(world, 0, 0, 2, 2, 0, "heavy", 300, 50);
        assertEquals(300, heavy.body.getMass(), 1e-3);
        assertEquals(50, heavy.body.getInertia(), 1e-3);

        B2DElement sensor = ElementFactory.createSensorBox(world, 0, 0, 2, 2, 0, "goal");
        assertTrue(fixture(sensor).isSensor());
        // Only the sensor factory sets the flag; the plain dynamic box stays solid.
        assertFalse(fixture(dynamic).isSensor());
        // setRestitution writes through to the fixture, not only to the element.
        dynamic.setRestitution(0.2f);
        assertEquals(0.2f, fixture(dynamic).getRestitution(), 0);
    }

    @Test
    public void offsetBoxIsCentredOnItsOffsetButHitTestedAroundTheBody() {
        // The Vector2 moves the shape 3 to the right of the body, which is checked by averaging
        // the vertices' x in body space.
        B2DElement box = ElementFactory.createDynamicBox(world, 5, 5, 2, 2, 0, "lever", new Vector2(3, 0));
        PolygonShape shape = (PolygonShape) fixture(box).getShape();
        Vector2 vertex = new Vector2();
        float sum = 0;
        for (int i = 0; i < shape.getVertexCount(); i++) {
            shape.getVertex(i, vertex);
            sum += vertex.x;
        }
        assertEquals(3, sum / shape.getVertexCount(), 1e-5);
        // hitTest still looks at the body position, not the shifted shape: 5.9 lies within 1 of
        // the body at 5, while 8, the shape's centre, is outside.
        assertTrue(box.hitTest(5.9f, 5.9f));
        assertFalse(box.hitTest(8, 5));
    }

    @Test
    public void wallsAndBallHaveTheirShapesAndPlaces() {
        B2DElement wall = ElementFactory.createThinVStoneWall(world, 2, 0);
        // A vertical wall asked for at y 0 gets its body at y 4, and it is hit from there up to at
        // least 7.9.
        assertEquals(4, wall.body.getPosition().y, 0);
        assertEquals(0.5f, fixture(wall).getFriction(), 0);
        assertEquals(0.5f, wall.body.getAngularDamping(), 0);
        assertTrue(wall.hitTest(2.4f, 7.9f));
        // Horizontally the wall reaches past 2.4 but not 2.6 from its x of 2.
        assertFalse(wall.hitTest(2.6f, 4));

        B2DElement floor = ElementFactory.createHStoneWall(world, 0, 0);
        // The floor is hit at 2.9, 0.9 but not at 3.1, so it reaches about 3 to the right of its
        // origin.
        assertTrue(floor.hitTest(2.9f, 0.9f));
        assertFalse(floor.hitTest(3.1f, 0));

        B2DElement ball = ElementFactory.createBall(world, 10, 10);
        // With radius 2, the point 11.9, 11.9 lies about 2.69 from the centre, yet hitTest accepts
        // it while rejecting 12.1, 10. The ball is therefore hit-tested as a square of half side
        // 2, not as a circle.
        assertEquals(2, ((CircleShape) fixture(ball).getShape()).getRadius(), 0);
        assertEquals("kulka", ball.body.getUserData());
        assertTrue(ball.hitTest(11.9f, 11.9f));
        assertFalse(ball.hitTest(12.1f, 10));
    }
}
