/*
 * One appointment slot. getMessage and getTime read its label, and setMessage and setCode both
 * write it into the single message field. isEnabled and isSelected both read enabled, and status
 * is an int that stays 0 until set.
 */
package com.net.meetu.redirect.resolverC.getset;

/** One appointment time slot: its label, state and whether it is picked. */
public class StatusData {

	private String message;
	private int status;
	private boolean enabled;

	public String getMessage() {
		return message;
	}

	public String getTime() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setCode(String message) {
		this.message = message;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isSelected() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
