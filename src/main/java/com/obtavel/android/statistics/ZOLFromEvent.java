package com.obtavel.android.statistics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable "from" side of a from/to pair, sent under the zolFromEvent extra. Unset strings stay
 * null, and unset time, duration and priority stay 0.
 */
public class ZOLFromEvent implements Parcelable
{


	private String fromActionName;
	private String fromActionParam;
	private String fromCategory;
	private String fromExtra;
	private String fromPageId;
	private String fromPageName;
	private long fromEventTime;
	private String fromProductId;
	private String fromProductName;
	private long fromDuration;
	private int fromPriority;

	public ZOLFromEvent()
	{
	}

	/**
	 * The builder fills a private scratch instance, and build() copies it. Later with* calls don't
	 * affect events already built.
	 */
	public static class ZOLFromEventBuilder
	{
		private ZOLFromEvent event;

		public ZOLFromEventBuilder()
		{
			event = new ZOLFromEvent();
		}

		/**
		 * The builder parameters drop the "from" prefix but always set the matching from* field.
		 */
		public ZOLFromEventBuilder withFromDuration(long duration)
		{
			event.fromDuration = duration;
			return this;
		}

		public ZOLFromEvent build()
		{
			// Each call returns a new copy made by the copy constructor.
			return new ZOLFromEvent(event);
		}


		public ZOLFromEventBuilder withFromProductId(String productId)
		{
			event.fromProductId = productId;
			return this;
		}

		public ZOLFromEventBuilder withFromProductName(String productName)
		{
			event.fromProductName = productName;
			return this;
		}

		public ZOLFromEventBuilder withFromCategory(String category)
		{
			event.fromCategory = category;
			return this;
		}

		public ZOLFromEventBuilder withFromPageId(String pageId)
		{
			event.fromPageId = pageId;
			return this;
		}

		public ZOLFromEventBuilder withFromPageName(String pageName)
		{
			event.fromPageName = pageName;
			return this;
		}

		public ZOLFromEventBuilder withFromActionName(String actionName)
		{
			event.fromActionName = actionName;
			return this;
		}

		public ZOLFromEventBuilder withFromActionParam(String actionParam)
		{
			event.fromActionParam = actionParam;
			return this;
		}

		public ZOLFromEventBuilder withFromExtra(String extra)
		{
			event.fromExtra = extra;
			return this;
		}

		public ZOLFromEventBuilder withFromEventTime(long eventTime)
		{
			event.fromEventTime = eventTime;
			return this;
		}

		public ZOLFromEventBuilder withFromPriority(int priority)
		{
			event.fromPriority = priority;
			return this;
		}

	}

	public void setFromPageId(String fromPageId)
	{
		this.fromPageId = fromPageId;
	}

	public void setFromPageName(String fromPageName)
	{
		this.fromPageName = fromPageName;
	}

	public void setFromActionName(String fromActionName)
	{
		this.fromActionName = fromActionName;
	}

	public void setFromActionParam(String fromActionParam)
	{
		this.fromActionParam = fromActionParam;
	}

	public void setFromExtra(String fromExtra)
	{
		this.fromExtra = fromExtra;
	}

	public void setFromEventTime(long fromEventTime)
	{
		this.fromEventTime = fromEventTime;
	}

	public void setFromPriority(int fromPriority)
	{
		this.fromPriority = fromPriority;
	}

	public long getFromDuration()
	{
		return fromDuration;
	}

	public String getFromProductId()
	{
		return fromProductId;
	}

	public String getFromProductName()
	{
		return fromProductName;
	}

	public String getFromCategory()
	{
		return fromCategory;
	}

	public String getFromPageId()
	{
		return fromPageId;
	}

	public String getFromPageName()
	{
		return fromPageName;
	}

	public String getFromActionName()
	{
		return fromActionName;
	}

	public String getFromActionParam()
	{
		return fromActionParam;
	}

	public String getFromExtra()
	{
		return fromExtra;
	}

	public long getFromEventTime()
	{
		return fromEventTime;
	}

	public int getFromPriority()
	{
		return fromPriority;
	}

	public void setFromDuration(long fromDuration)
	{
		this.fromDuration = fromDuration;
	}

	public void setFromProductId(String fromProductId)
	{
		this.fromProductId = fromProductId;
	}

	public void setFromProductName(String fromProductName)
	{
		this.fromProductName = fromProductName;
	}

	public void setFromCategory(String fromCategory)
	{
		this.fromCategory = fromCategory;
	}

	@Override
	public int describeContents()
	{
		// No file descriptors are written, so this returns 0.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.fromActionName);
		dest.writeString(this.fromActionParam);
		dest.writeString(this.fromCategory);
		dest.writeString(this.fromExtra);
		dest.writeString(this.fromPageId);
		dest.writeString(this.fromPageName);
		dest.writeString(this.fromProductId);
		dest.writeString(this.fromProductName);
		dest.writeLong(this.fromEventTime);
		dest.writeLong(this.fromDuration);
		dest.writeInt(this.fromPriority);
	}

	/**
	 * Public copy constructor that copies all eleven fields. Strings are shared, not duplicated. A
	 * new field must be added here as well, or built events lose it.
	 */
	public ZOLFromEvent(ZOLFromEvent builder)
	{
		this.fromActionName = builder.fromActionName;
		this.fromActionParam = builder.fromActionParam;
		this.fromCategory = builder.fromCategory;
		this.fromExtra = builder.fromExtra;
		this.fromPageId = builder.fromPageId;
		this.fromPageName = builder.fromPageName;
		this.fromProductId = builder.fromProductId;
		this.fromProductName = builder.fromProductName;
		this.fromEventTime = builder.fromEventTime;
		this.fromDuration = builder.fromDuration;
		this.fromPriority = builder.fromPriority;
	}

	/**
	 * Reads in exactly the order writeToParcel writes. Keep both in step when adding fields.
	 */
	protected ZOLFromEvent(Parcel in)
	{
		this.fromActionName = in.readString();
		this.fromActionParam = in.readString();
		this.fromCategory = in.readString();
		this.fromExtra = in.readString();
		this.fromPageId = in.readString();
		this.fromPageName = in.readString();
		this.fromProductId = in.readString();
		this.fromProductName = in.readString();
		this.fromEventTime = in.readLong();
		this.fromDuration = in.readLong();
		this.fromPriority = in.readInt();
	}

	public static final Creator<ZOLFromEvent> CREATOR = new Creator<ZOLFromEvent>()
	{
		@Override
		public ZOLFromEvent createFromParcel(Parcel source)
		{
			return new ZOLFromEvent(source);
		}

		@Override
		public ZOLFromEvent[] newArray(int size)
		{
			return new ZOLFromEvent[size];
		}
	};
}
