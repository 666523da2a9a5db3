/*
 * Plain public record: type, name, position, rotation and dx, dy, dz values.
 */
package com.lannovio.engine.gamedata;

public class GameDataObject {
	public String type;
	public String name;
	public float x;
	public float y;
	public float z;
	public float rx;
	public float ry;
	public float rz;
	public float dx;
	public float dy;
	public float dz;
}
