/*
 * Holds one published skin, with Gson mapping JSON keys to fields and Java serialization as an
 * alternative form. Identity comes in two strengths: areItemsTheSame matches on uid alone, while
 * equals and hashCode need both uid and timestamp. areContentsTheSame compares every field except
 * uid. copy makes a field-by-field duplicate in which the likes and dislikes arrays are shared,
 * not cloned.
 */
package ru.quavilio.skin_community.models;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

@Keep
public class Skin implements Serializable {

	/**
	 * Changing this value breaks deserialization of Skin objects written before the change.
	 */
	private static final long serialVersionUID = 20000L;

	/**
	 * The copy is shallow: after copying, setting an element of likes on one Skin shows up in the
	 * other, though replacing the array through a setter does not. A null argument throws
	 * NullPointerException.
	 */
	public static Skin copy(Skin skin) {
		return new Skin(skin);
	}

	/**
	 * Being private, this constructor is reached only through copy().
	 */
	private Skin(Skin skin) {
		this.name = skin.name;
		this.timestamp = skin.timestamp;
		this.uid = skin.uid;
		this.userUid = skin.userUid;
		this.language = skin.language;
		this.counter = skin.counter;
		this.views = skin.views;
		this.downloads = skin.downloads;
		this.likes = skin.likes;
		this.link = skin.link;
		this.dislikes = skin.dislikes;
	}
	
	@SerializedName("name")
	private String name;

	@SerializedName("timestamp")
	private long timestamp;

	@SerializedName("uid")
	private String uid;

	@SerializedName("userUid")
	private String userUid;

	@SerializedName("language")
	private String language;

	@SerializedName("counter")
	private long counter;

	@SerializedName("views")
	private long views;
	
	@SerializedName("downloads")
	private long downloads;
	
	@SerializedName("likes")
	private String[] likes;
	
	@SerializedName("link")
	private String link;

	@SerializedName("dislikes")
	private String[] dislikes;

	/**
	 * name, userUid, language and link must be non-null on the receiver. Arrays.equals compares
	 * elements in order, so ["a","b"] and ["b","a"] differ, and two null arrays count as equal.
	 */
	public boolean areContentsTheSame(Skin other) {
		return name.equals(other.name) &&
			userUid.equals(other.userUid) &&
			timestamp == other.timestamp &&
			language.equals(other.language) &&
			link.equals(other.link) &&
			counter == other.counter &&
			downloads == other.downloads &&
			views == other.views &&
			Arrays.equals(dislikes, other.dislikes) &&
			Arrays.equals(likes, other.likes);
	}

	/**
	 * Matches on uid only, so a skin whose timestamp changed is still the same item here even
	 * though equals returns false.
	 */
	public boolean areItemsTheSame(Skin other) {
		return uid.equals(other.uid);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj instanceof Skin) {
			Skin skin = (Skin) obj;
			// Both fields must match: the same uid with timestamps 100 and 200 is not equal. A
			// null uid on the receiver throws.
			return timestamp == skin.timestamp && uid.equals(skin.uid);
		}
		return false;
	}

	public long getCounter() {
		return counter;
	}

	/**
	 * Returns the internal array itself, so changes made by a caller alter this Skin.
	 */
	public String[] getDislikes() {
		return dislikes;
	}

	public long getDownloads() {
		return downloads;
	}

	public String getLanguage() {
		return language;
	}

	/**
	 * Returns the internal array, not a copy, so changes made by a caller alter this Skin.
	 */
	public String[] getLikes() {
		return likes;
	}

	public String getLink() {
		return link;
	}

	public String getName() {
		return name;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getUid() {
		return uid;
	}

	public String getUserUid() {
		return userUid;
	}

	public long getViews() {
		return views;
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, keeping the two consistent.
		return Objects.hash(timestamp, uid);
	}

	public void setCounter(long counter) {
		this.counter = counter;
	}

	public void setDislikes(String[] dislikes) {
		this.dislikes = dislikes;
	}

	public void setDownloads(long downloads) {
		this.downloads = downloads;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setLikes(String[] likes) {
		this.likes = likes;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUserUid(String userUid) {
		this.userUid =  userUid;
	}
	
	public void setViews(long views) {
		this.views = views;
	}

}
