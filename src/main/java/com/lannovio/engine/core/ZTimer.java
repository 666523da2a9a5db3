package com.lannovio.engine.core;

public class ZTimer {
	public static final int REPEATING = 0;
	public static final int NONREPEATING = 1;
	public boolean finished = false;
	
	
	float time;
	public float count;
	int type;
	int ticks;
	
	/**
	 * Constructor for ZTimer class
	 * @param time Timer delay in seconds
	 * @param type Timer mode: REPEATING or NONREPEATING
	 */
	public ZTimer(float time, int type) {
		this.time = time;
		this.count = time;
		this.type = type;
		ticks = 0;
	}
	
	/**
	 * Updates the timer
	 * @param deltaTime Time elapsed since last frame
	 */
	public void update(float deltaTime) {
		// finished turns true only on the update after count reaches zero or below. With time 1
		// and steps of 0.4, that happens on the fourth call.
		if (this.count > 0) {
			this.count -= deltaTime;
			finished = false;		
		}
		else {
			ticks++;
			if (this.type == REPEATING) {
				this.count = time;
				finished = true;
			}
			if (this.type == NONREPEATING) {
				this.count = 0;
				finished = true;
			}
		}
			
	}
	
	/**
	 * ticks is kept across resets.
	 */
	public void reset() {
		finished = false;
		this.count = time;
	}

}
