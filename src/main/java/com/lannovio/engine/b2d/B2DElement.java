package com.lannovio.engine.b2d;

import com.lannovio.engine.tools.OverlapTester;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Wraps one Box2D body with a single fixture, either a box or a circle; type selects which size
 * fields hitTest reads.
 */
public class B2DElement {
	final int B2DELEMENT_CIRCLE = 1;
	final int B2DELEMENT_RECTANGLE = 2;
	public Body body;	
	BodyDef bodyDef;
	public int type;
	public float width;
	public float height;
	public float radius;

	/**
	 * Creates a rectangular element automatically creates Body and PolygonShape
	 * objects
	 * 
	 * @param world
	 *            the world this element belongs to
	 * @param x
	 *            the center x coordinate
	 * @param y
	 *            the center y coordinate
	 * @param width
	 *            the width in meters
	 * @param height
	 *            the height in meters
	 * @param usr
	 *            the user data string
	 * @param angle
	 *            the rotation angle in degrees
	 * @param bodyType
	 *            the type of the body. Can be
	 *            BodyType.DynamicBody or BodyType.StaticBody
	 */
	public B2DElement(World world, float x, float y, float width, float height,
			String usr, float angle, BodyDef.BodyType bodyType) {
		// Box2D takes half extents, so a 4 by 2 element gets a box reaching 2 and 1 from the body
		// origin.
		PolygonShape poly = new PolygonShape();
		poly.setAsBox(width / 2, height / 2);
		bodyDef = new BodyDef();
		bodyDef.type = bodyType;
		bodyDef.position.x = x;
		bodyDef.position.y = y;
		// The angle parameter is in degrees and Box2D expects radians; 90 becomes about 1.571.
		bodyDef.angle = (float) Math.toRadians(angle);
		body = world.createBody(bodyDef);
		if (usr != null)
			body.setUserData(usr);
		// The fixture keeps its own copy of the shape, so the shape can be disposed right after.
		// The density of 10 sets the starting mass.
		body.createFixture(poly, 10.0f);
		poly.dispose();
		type = B2DELEMENT_RECTANGLE;
		this.width = width;
		this.height = height;
	}

	/**
	 * Creates a rectangular element automatically creates Body and PolygonShape
	 * objects
	 * 
	 * @param world
	 *            the world this element belongs to
	 * @param x
	 *            the center x coordinate
	 * @param y
	 *            the center y coordinate
	 * @param width
	 *            the width in meters
	 * @param height
	 *            the height in meters
	 * @param usr
	 *            the user data string
	 * @param angle
	 *            the rotation angle in degrees
	 * @param bodyType
	 *            the type of the body. Can be
	 *            BodyType.DynamicBody or BodyType.StaticBody
	 * @param center
	 *            the center of the box in local body coordinates
	 */
	public B2DElement(World world, float x, float y, float width, float height,
			String usr, float angle, BodyDef.BodyType bodyType, Vector2 center) {
		PolygonShape poly = new PolygonShape();
		poly.setAsBox(width / 2, height / 2);
		// The box is offset by center in body space, so the body origin at x, y need not be the
		// middle of the box.
		poly.setAsBox(width / 2, height / 2, center, 0);
		bodyDef = new BodyDef();
		bodyDef.type = bodyType;
		bodyDef.position.x = x;
		bodyDef.position.y = y;
		bodyDef.angle = (float) Math.toRadians(angle);
		body = world.createBody(bodyDef);
		if (usr != null)
			body.setUserData(usr);
		body.createFixture(poly, 10.0f);
		poly.dispose();
		type = B2DELEMENT_RECTANGLE;
		this.width = width;
		this.height = height;
	}

	/**
	 * Creates a round element; automatically creates Body and CircleShape
	 * objects
	 * 
	 * @param world
	 * @param x
	 * @param y
	 * @param radius
	 * @param usr
	 * @param angle
	 * @param bodyType
	 */
	public B2DElement(World world, float x, float y, float radius, String usr,
			float angle, BodyDef.BodyType bodyType) {
		// radius is kept for hitTest; width and height stay zero for circles.
		CircleShape circle = new CircleShape();
		circle.setRadius(radius);
		this.radius = radius;
		bodyDef = new BodyDef();
		bodyDef.type = bodyType;
		bodyDef.position.x = x;
		bodyDef.position.y = y;
		bodyDef.angle = (float) Math.toRadians(angle);
		body = world.createBody(bodyDef);
		if (usr != null)
			body.setUserData(usr);
		body.createFixture(circle, 10.0f);
		circle.dispose();
		type = B2DELEMENT_CIRCLE;
	}

	/**
	 * Returns the Box2D body associated with this element
	 * 
	 * @return the associated body
	 */
	public Body getBody() {
		return body;
	}

	/**
	 * Sets the restitution for the first body fixture.
	 * 
	 * @param restitution
	 *            A floating point value
	 */
	public void setRestitution(float restitution) {
		// Index 0 is the only fixture each constructor creates.
		body.getFixtureList().get(0).setRestitution(restitution);
	}

	/**
	 * Returns true if x,y are contained within the shape or false if not
	 * 
	 * @param x
	 *            the mouse x
	 * @param y
	 *            the mouse y
	 * @return true if touch point is within the shape
	 */
	public boolean hitTest(float x, float y) {
		// test for B2DELEMENT_CIRCLE instance
		if (type == B2DELEMENT_CIRCLE) {
			// generate BOundingBox
			Rectangle box = new Rectangle(this.getBody().getPosition().x
					- radius, this.getBody().getPosition().y - radius,
					radius * 2.0f, radius * 2.0f);
			// Both branches test an axis-aligned box around the body position, so rotation and any
			// center offset are ignored. For a circle, points in the box corners outside the
			// circle also count as hits.
			if (OverlapTester.pointInRectangle(box, x, y))
				return true;
			else
				return false;
		} else if (type == B2DELEMENT_RECTANGLE) {
			// generate BOundingBox
			Rectangle box = new Rectangle(this.getBody().getPosition().x
					- width / 2, this.getBody().getPosition().y - height / 2,
					width, height);
			if (OverlapTester.pointInRectangle(box, x, y))
				return true;
			else
				return false;
		}
		// Reached when type holds neither shape constant.
		return false;
	}

}
