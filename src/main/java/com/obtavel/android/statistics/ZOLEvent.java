/*
 * Holds one statistics event as sixteen fields (thirteen strings, eventTime and duration as longs,
 * priority as an int) and makes it Parcelable, so it can travel in an Intent under the key
 * zolEvent to the event services. Values come in through ZOLEventBuilder's with* chain or the
 * public setters. The builder edits a scratch instance, and build() copies it through the private
 * copy constructor. writeToParcel and the Parcel constructor walk the fields in one fixed order,
 * and each must mirror the other.
 */
package com.obtavel.android.statistics;

import android.os.Parcel;
import android.os.Parcelable;

public class ZOLEvent implements Parcelable
{
	


	/**
	 * Every field starts null or 0 until a with* call or a setter fills it, and a null string
	 * written to the parcel reads back as null, so unset values survive the trip.
	 */
	private String actionName;

	private String actionParam;
	private String category;
	private String extra;
	private String pageId;

	private String pageName;

	private long eventTime;

	private String eventType;

	private String eventValue;
	private String productId;
	private String productName;

	private String eventLabel;

	public ZOLEvent()
	{

	}

	/**
	 * Fluent builder: each with* call writes one field of the scratch event and returns the same
	 * builder, so calls chain, and a second call for the same field replaces the first.
	 */
	public static class ZOLEventBuilder
	{

		/**
		 * The scratch instance that the with* calls edit; it is never returned, only copied by
		 * build().
		 */
		private ZOLEvent event;
		public ZOLEventBuilder()
		{
			event = new ZOLEvent();
		}
		public ZOLEventBuilder withDuration(long duration)
		{
			event.duration = duration;
			return this;
		}

		/**
		 * Copies the scratch into a new ZOLEvent, so later with* calls leave this result
		 * untouched; the builder keeps its values, so withPageId("a").build() then
		 * withPageName("b").build() gives a second event with pageId a and pageName b.
		 */
		public ZOLEvent build()
		{
			return new ZOLEvent(event);
		}



		public ZOLEventBuilder withSourceUrl(String sourceUrl)
		{
			event.sourceUrl = sourceUrl;
			return this;
		}

		public ZOLEventBuilder withRefererUrl(String refererUrl)
		{
			event.refererUrl = refererUrl;
			return this;
		}

		public ZOLEventBuilder withCategory(String category)
		{
			event.category = category;
			return this;
		}

		public ZOLEventBuilder withPageId(String pageId)
		{
			event.pageId = pageId;
			return this;
		}

		public ZOLEventBuilder withPageName(String pageName)
		{
			event.pageName = pageName;
			return this;
		}

		public ZOLEventBuilder withActionName(String actionName)
		{
			event.actionName = actionName;
			return this;
		}

		public ZOLEventBuilder withActionParam(String actionParam)
		{
			event.actionParam = actionParam;
			return this;
		}

		public ZOLEventBuilder withExtra(String extra)
		{
			event.extra = extra;
			return this;
		}

		public ZOLEventBuilder withEventTime(long eventTime)
		{
			event.eventTime = eventTime;
			return this;
		}

		public ZOLEventBuilder withEventType(String eventType)
		{
			event.eventType= eventType;
			return this;
		}
		public ZOLEventBuilder withEventValue(String eventValue)
		{
			event.eventValue = eventValue;
			return this;
		}

		public ZOLEventBuilder withProductId(String productId)
		{
			event.productId = productId;
			return this;
		}

		public ZOLEventBuilder withProductName(String productName)
		{
			event.productName = productName;
			return this;
		}
		public ZOLEventBuilder withEventLabel(String eventLabel)
		{
			event.eventLabel = eventLabel;
			return this;
		}
		public ZOLEventBuilder withPriority(int priority)
		{
			event.priority = priority;
			return this;
		}

	}

	public String getEventType()
	{
		return eventType;
	}

	public String getEventValue()
	{
		return eventValue;
	}

	public String getProductId()
	{
		return productId;
	}

	public String getProductName()
	{
		return productName;
	}

	public String getEventLabel()
	{
		return eventLabel;
	}

	public int getPriority()
	{
		return priority;
	}
	private int priority;
	/**
	 * Built events stay mutable: these setters change fields after build(), and a later
	 * writeToParcel sends the new values.
	 */
	public void setDuration(long duration)
	{
		this.duration = duration;
	}

	private long duration;
	private String sourceUrl;
	private String refererUrl;

	public void setSourceUrl(String sourceUrl)
	{
		this.sourceUrl = sourceUrl;
	}

	public void setRefererUrl(String refererUrl)
	{
		this.refererUrl = refererUrl;
	}

	public void setCategory(String category)
	{
		this.category = category;
	}

	public void setPageId(String pageId)
	{
		this.pageId = pageId;
	}

	public void setPageName(String pageName)
	{
		this.pageName = pageName;
	}

	public void setActionName(String actionName)
	{
		this.actionName = actionName;
	}

	public void setActionParam(String actionParam)
	{
		this.actionParam = actionParam;
	}

	public void setExtra(String extra)
	{
		this.extra = extra;
	}

	public void setEventTime(long eventTime)
	{
		this.eventTime = eventTime;
	}

	public void setEventType(String eventType)
	{
		this.eventType = eventType;
	}

	public void setEventValue(String eventValue)
	{
		this.eventValue = eventValue;
	}

	public void setProductId(String productId)
	{
		this.productId = productId;
	}

	public void setProductName(String productName)
	{
		this.productName = productName;
	}

	public void setEventLabel(String eventLabel)
	{
		this.eventLabel = eventLabel;
	}

	public void setPriority(int priority)
	{
		this.priority = priority;
	}

	public long getDuration()
	{
		return duration;
	}

	public String getSourceUrl()
	{
		return sourceUrl;
	}

	public String getRefererUrl()
	{
		return refererUrl;
	}

	public String getCategory()
	{
		return category;
	}

	public String getPageId()
	{
		return pageId;
	}

	public String getPageName()
	{
		return pageName;
	}

	public String getActionName()
	{
		return actionName;
	}

	public String getActionParam()
	{
		return actionParam;
	}

	public String getExtra()
	{
		return extra;
	}

	public long getEventTime()
	{
		return eventTime;
	}

	/**
	 * Returns 0 because the parcel holds only strings and numbers, with no file descriptors.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Writes thirteen strings, then eventTime and duration as longs, then priority as an int; the
	 * Parcel constructor reads in this exact order, so adding or moving a field means changing
	 * both together, or values shift into the wrong fields.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.actionName);
		dest.writeString(this.actionParam);
		dest.writeString(this.category);
		dest.writeString(this.extra);
		dest.writeString(this.pageId);
		dest.writeString(this.pageName);
		dest.writeString(this.productId);
		dest.writeString(this.productName);
		dest.writeString(this.eventType);
		dest.writeString(this.eventLabel);
		dest.writeString(this.eventValue);
		dest.writeString(this.sourceUrl);
		dest.writeString(this.refererUrl);
		dest.writeLong(this.eventTime);
		dest.writeLong(this.duration);
		dest.writeInt(this.priority);
	}



	/**
	 * Used only by build(): takes the builder's scratch ZOLEvent and copies all sixteen fields,
	 * sharing the string references, which is enough since String is immutable.
	 */
	private ZOLEvent(ZOLEvent builder)
	{
		this.actionName = builder.actionName;
		this.actionParam = builder.actionParam;
		this.category = builder.category;
		this.extra = builder.extra;
		this.pageId = builder.pageId;
		this.pageName = builder.pageName;
		this.productId = builder.productId;
		this.productName = builder.productName;
		this.eventType= builder.eventType;
		this.eventLabel = builder.eventLabel;
		this.eventValue = builder.eventValue;
		this.sourceUrl = builder.sourceUrl;
		this.refererUrl = builder.refererUrl;
		this.eventTime= builder.eventTime;
		this.duration= builder.duration;
		this.priority= builder.priority;
	}	
	
	/**
	 * Rebuilds an event from a parcel written by writeToParcel; reading in any other order fills
	 * fields with the wrong values and raises no error.
	 */
	protected ZOLEvent(Parcel in)
	{
		this.actionName = in.readString();
		this.actionParam = in.readString();
		this.category = in.readString();
		this.extra = in.readString();
		this.pageId = in.readString();
		this.pageName = in.readString();
		this.productId = in.readString();
		this.productName = in.readString();
		this.eventType = in.readString();
		this.eventLabel = in.readString();
		this.eventValue = in.readString();
		this.sourceUrl = in.readString();
		this.refererUrl = in.readString();
		this.eventTime = in.readLong();
		this.duration = in.readLong();
		this.priority = in.readInt();
	}

	/**
	 * Parcelable needs this: getParcelableExtra("zolEvent") in the event services uses it to turn
	 * parcel data back into a ZOLEvent.
	 */
	public static final Creator<ZOLEvent> CREATOR = new Creator<ZOLEvent>()
	{
		@Override
		public ZOLEvent createFromParcel(Parcel source)
		{
			return new ZOLEvent(source);
		}

		@Override
		public ZOLEvent[] newArray(int size)
		{
			return new ZOLEvent[size];
		}
	};
}
