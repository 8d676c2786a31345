/*
 * Mutable holder for a robot host's id, its script index and an update time string; the id has
 * only a setter, so only the index and the time can be read back.
 */
package com.net.meetu.redirect.resolverB.openfire.infocenter.bean;

/** The script position of one scripted robot host. */
public class RobotGirl {

	private int girlId;
	private int girlIndex;
	private String updateTime;

	public void setGirlId(int girlId) {
		this.girlId = girlId;
	}

	public int getGirlIndex() {
		return girlIndex;
	}

	public void setGirlIndex(int girlIndex) {
		this.girlIndex = girlIndex;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
