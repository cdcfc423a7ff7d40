/*
 * Holds one user account and maps JSON keys to fields through Gson, with Java serialization also
 * available. equals, hashCode and areItemsTheSame depend on uid alone. areContentsTheSame compares
 * the remaining profile fields, including the tokens map and the achievements array. Getters hand
 * back the stored map and array themselves, so a caller that changes them changes this User.
 */
package ru.quavilio.skin_community.models;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

@Keep
public class User implements Serializable {

	/**
	 * Changing this value makes earlier serialized User objects fail to load.
	 */
	private static final long serialVersionUID = 20001L;
	
	@SerializedName("uid")
	private String uid;
	
	@SerializedName("name")
	private String name;

	@SerializedName("email")
	private String email;

	@SerializedName("desc")
	private String desc;
	
	/**
	 * Declared as HashMap, so Gson fills it with a HashMap when it deserializes.
	 */
	@SerializedName("tokens")
	private HashMap<String, String> tokens;
	
	@SerializedName("timestamp")
	private long timestamp;
	
	@SerializedName("counter")
	private long counter;
	
	@SerializedName("achievements")
	private String[] achievements;
	
	/**
	 * The JSON key drops the "is" prefix that the field and its getter use.
	 */
	@SerializedName("tempPremiumActivated")
	private boolean isTempPremiumActivated;
	
	@SerializedName("tempPremiumExpires")
	private long tempPremiumExpires;

	@SerializedName("role")
	private int role;
	
	/**
	 * name, email, desc and tokens must be non-null on the receiver. Two token maps are equal when
	 * they hold the same key-value pairs in any order, while achievements must match element by
	 * element in order.
	 */
	public boolean areContentsTheSame(User other) {
		return name.equals(other.name) &&
			email.equals(other.email) &&
			desc.equals(other.desc) &&
			timestamp == other.timestamp &&
			counter == other.counter &&
			isTempPremiumActivated == other.isTempPremiumActivated &&
			tempPremiumExpires == other.tempPremiumExpires &&
			role == other.role &&
			Arrays.equals(achievements, other.achievements) &&
			tokens.equals(other.tokens);
	}
	
	public boolean areItemsTheSame(User other) {
		// Throws NullPointerException when the receiver's uid is null.
		return uid.equals(other.uid);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj instanceof User) {
			User user = (User) obj;
			// Objects.equals lets null uids compare safely, so two users that both have a null uid
			// are equal, whereas areItemsTheSame would throw for them.
			return Objects.equals(uid, user.uid);
		}
		return false;
	}

	public String[] getAchievements() {
		return achievements;
	}

	public long getCounter() {
		return counter;
	}

	public String getDesc() {
		return desc;
	}

	public String getEmail() {
		return email;
	}

	public String getName() {
		return name;
	}

	public int getRole() {
		return role;
	}

	public long getTempPremiumExpires() {
		return tempPremiumExpires;
	}

	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * Returns the live map, so callers that add or remove tokens change this User directly.
	 */
	public HashMap<String, String> getTokens() {
		return tokens;
	}

	public String getUid() {
		return uid;
	}

	@Override
	public int hashCode() {
		// Hashes uid alone, matching equals, and accepts a null uid.
		return Objects.hash(uid);
	}

	public boolean isTempPremiumActivated() {
		return isTempPremiumActivated;
	}
	
	public void setAchievements(String[] achievements) {
		this.achievements = achievements;
	}

	public void setCounter(long counter) {
		this.counter = counter;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public void setTempPremiumActivated(boolean isTempPremiumActivated) {
		this.isTempPremiumActivated = isTempPremiumActivated;
	}

	public void setTempPremiumExpires(long tempPremiumExpires) {
		this.tempPremiumExpires = tempPremiumExpires;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setTokens(HashMap<String, String> tokens) {
		this.tokens = tokens;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

}
