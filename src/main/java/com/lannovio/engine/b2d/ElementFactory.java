/*
 * Builds preset B2DElement bodies in a Box2D world, each through a B2DElement constructor that
 * makes the body with a single fixture of density 10 and the id as user data. Every method then
 * replaces the density-derived mass and rotational inertia through setMassData and tunes the first
 * fixture's friction, restitution or sensor flag. Only some dynamic presets also get damping.
 */
package com.lannovio.engine.b2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.World;

public class ElementFactory {

	/**
	 * Dynamic, unrotated box with mass 75 and restitution 1, so it rebounds with its full impact
	 * speed.
	 */
	public static B2DElement createBox(World world, float x, float y, float w,
			float h, String id) {
		B2DElement e = new B2DElement(world, x, y, w, h, id, 0.0f,
				BodyDef.BodyType.DynamicBody);
		MassData data = new MassData();
		data.mass = 75;
		data.I = 256;
		e.body.setMassData(data);

		e.body.getFixtureList().get(0).setFriction(1f);
		e.body.getFixtureList().get(0).setRestitution(1f);

		return e;
	}

	/**
	 * Static box turned by rot degrees; restitution 0.45 returns under half the impact speed.
	 */
	public static B2DElement createStaticBox(World world, float x, float y,
			float w, float h, float rot, String id) {
		B2DElement e = new B2DElement(world, x, y, w, h, id, rot,
				BodyDef.BodyType.StaticBody);
		MassData data = new MassData();
		data.mass = 125;
		data.I = 256;
		e.body.setMassData(data);

		e.body.getFixtureList().get(0).setFriction(1f);
		e.body.getFixtureList().get(0).setRestitution(0.45f);

		return e;
	}
	
	/**
	 * Linear and angular damping of 0.8 make this dynamic box steadily lose speed and spin on its
	 * own.
	 */
	public static B2DElement createDynamicBox(World world, float x, float y,
			float w, float h, float rot, String id) {
		B2DElement e = new B2DElement(world, x, y, w, h, id, rot,
				BodyDef.BodyType.DynamicBody);
		MassData data = new MassData();
		data.mass = 125;
		data.I = 256;
		e.body.setMassData(data);

		e.body.getFixtureList().get(0).setFriction(1f);
		e.body.getFixtureList().get(0).setRestitution(0.45f);
		e.body.setLinearDamping(0.8f);
		e.body.setAngularDamping(0.8f);

		return e;
	}
	
	/**
	 * Same preset, but the box is shifted by center in body-local coordinates, so the body origin
	 * at (x, y) need not be the box's middle.
	 */
	public static B2DElement createDynamicBox(World world, float x, float y,
			float w, float h, float rot, String id, Vector2 center) {
		B2DElement e = new B2DElement(world, x, y, w, h, id, rot,
				BodyDef.BodyType.DynamicBody, center);
		MassData data = new MassData();
		data.mass = 125;
		data.I = 256;
		e.body.setMassData(data);

		e.body.getFixtureList().get(0).setFriction(1f);
		e.body.getFixtureList().get(0).setRestitution(0.45f);
		e.body.setLinearDamping(0.8f);
		e.body.setAngularDamping(0.8f);

		return e;
	}
	
	/**
	 * Same preset with caller-chosen mass and inertia in place of 125 and 256.
	 */
	public static B2DElement createDynamicBox(World world, float x, float y,
			float w, float h, float rot, String id, float mass, float inertia) {
		B2DElement e = new B2DElement(world, x, y, w, h, id, rot,
				BodyDef.BodyType.DynamicBody);
		MassData data = new MassData();
		data.mass = mass;
		data.I = inertia;
		e.body.setMassData(data);

		e.body.getFixtureList().get(0).setFriction(1f);
		e.body.getFixtureList().get(0).setRestitution(0.45f);
		e.body.setLinearDamping(0.8f);
		e.body.setAngularDamping(0.8f);

		return e;
	}

	/**
	 * Static box whose fixture is a sensor, so Box2D reports overlaps but applies no collision
	 * response.
	 */
	public static B2DElement createSensorBox(World world, float x, float y,
			float w, float h, float rot, String id) {
		B2DElement e = new B2DElement(world, x, y, w, h, id, rot,
				BodyDef.BodyType.StaticBody);
		MassData data = new MassData();
		data.mass = 125;
		data.I = 256;
		e.body.setMassData(data);

		e.body.getFixtureList().get(0).setSensor(true);
		return e;
	}

	/**
	 * Width 1, height 8; y is raised by half the height so it marks the bottom edge: y = 2 puts
	 * the centre at 6 and the wall spans 2 to 10.
	 */
	public static B2DElement createThinVStoneWall(World world, float x, float y) {
		B2DElement e = new B2DElement(world, x, y + 4, 1, 8, "wall", 0.0f,
				BodyDef.BodyType.DynamicBody);
		MassData data = new MassData();
		data.mass = 125;
		data.I = 256;
		e.body.setMassData(data);

		e.body.getFixtureList().get(0).setFriction(0.5f);
		e.body.getFixtureList().get(0).setRestitution(0.45f);
		e.body.setAngularDamping(0.5f);

		return e;
	}

	public static B2DElement createHStoneWall(World world, float x, float y) {
		B2DElement e = new B2DElement(world, x, y, 6, 2, "wall", 0.0f,
				BodyDef.BodyType.DynamicBody);
		MassData data = new MassData();
		data.mass = 125;
		data.I = 256;
		e.body.setMassData(data);

		e.body.getFixtureList().get(0).setFriction(0.5f);
		e.body.getFixtureList().get(0).setRestitution(0.45f);

		return e;
	}

	/**
	 * Circle of radius 2 centred on (x, y), tagged "kulka".
	 */
	public static B2DElement createBall(World world, float x, float y) {
		B2DElement e = new B2DElement(world, x, y, 2, "kulka", 0.0f,
				BodyDef.BodyType.DynamicBody);
		MassData data = new MassData();
		data.mass = 125;
		data.I = 256;
		e.body.setMassData(data);

		e.body.getFixtureList().get(0).setFriction(1f);
		e.body.getFixtureList().get(0).setRestitution(0.45f);
		return e;
	}

}
