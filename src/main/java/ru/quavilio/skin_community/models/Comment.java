/*
 * Holds one comment on a skin and maps JSON keys to fields through Gson, with Java serialization
 * as a second form. @Keep stops code shrinking from renaming or removing it. Sameness works on two
 * levels: equals, hashCode and areItemsTheSame compare only uid, and areContentsTheSame compares
 * every other field. This split suits list-diff callbacks that first match items and then check
 * whether their contents changed.
 */
package ru.quavilio.skin_community.models;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

@Keep
public class Comment implements Serializable {

    /**
     * Changing this value makes instances that were serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 20003L;
    
    /**
     * The JSON key "_id" fills uid.
     */
    @SerializedName("_id")
    private String uid;
    
    @SerializedName("userUid")
    private String userUid;
    
    @SerializedName("skinUid")
    private String skinUid;
    
    @SerializedName("text")
    private String text;
    
    @SerializedName("to")
    private String to;
    
    @SerializedName("timestamp")
    private long timestamp;

	/**
	 * Compares everything but uid; to may be null, as on a comment that answers no one.
	 * userUid, skinUid and text must be non-null.
	 */
	public boolean areContentsTheSame(Comment item) {
		return userUid.equals(item.userUid) &&
			skinUid.equals(item.skinUid) &&
			text.equals(item.text) &&
			Objects.equals(to, item.to) &&
			timestamp == item.timestamp;
	}

	/**
	 * The uid on the receiver must be non-null; the argument's uid may be null and then yields
	 * false.
	 */
	public boolean areItemsTheSame(Comment item) {
		return uid.equals(item.uid);
	}
	
    /**
     * Only uid counts, so two comments with the same uid but different text are equal; a null uid
     * on the receiver throws NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof Comment) {
            Comment c = (Comment) obj;
            return uid.equals(c.uid);
        }
        return false;
    }

    public String getSkinUid() {
        return skinUid;
    }

    public String getText() {
        return text;
    }

    public long getTimestamp() {
        return timestamp;
    }
    
	public String getTo() {
		return to;
	}

    public String getUid() {
        return uid;
    }
	
    public String getUserUid() {
        return userUid;
    }

	/**
	 * Hashes uid alone, which keeps it consistent with equals; Objects.hash accepts a null uid.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(uid);
	}
    
    public void setSkinUid(String skinUid) {
        this.skinUid = skinUid;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

	public void setTo(String to) {
		this.to = to;
	}

    public void setUid(String uid) {
        this.uid = uid;
    }
    
    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

}
