/*
 * Carries the target side of a from-to statistics event as six strings. It is built through
 * ZOLToEventBuilder and parceled into an Intent under zolToEvent, which the event services pass to
 * EventReporter.reportFromToEvent. The empty and copy constructors are private, so outside code
 * gets an instance only from the builder or a parcel. Builder aliases forward to six core with*
 * methods, one per field, so names that share a field overwrite each other.
 */
package com.obtavel.android.statistics;

import android.os.Parcel;
import android.os.Parcelable;

public class ZOLToEvent implements Parcelable
{

	private String toProductId;
	private String toPageId;
	private String toPageName;
	private String toActionName;
	private String toActionParam;
	private String toProductName;

	public String getToProductId()
	{
		return toProductId;
	}

	public String getToPageId()
	{
		return toPageId;
	}

	public String getToPageName()
	{
		return toPageName;
	}

	public String getToActionName()
	{
		return toActionName;
	}

	public String getToActionParam()
	{
		return toActionParam;
	}

	public String getToProductName()
	{
		return toProductName;
	}

	public void setToProductId(String toProductId)
	{
		this.toProductId = toProductId;
	}

	public void setToPageId(String toPageId)
	{
		this.toPageId = toPageId;
	}

	public void setToPageName(String toPageName)
	{
		this.toPageName = toPageName;
	}

	public void setToActionName(String toActionName)
	{
		this.toActionName = toActionName;
	}

	public void setToActionParam(String toActionParam)
	{
		this.toActionParam = toActionParam;
	}

	public void setToProductName(String toProductName)
	{
		this.toProductName = toProductName;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Writes in the order actionName, actionParam, productId, productName, pageId, pageName, which
	 * is not the declaration order; the Parcel constructor must read exactly this order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.toActionName);
		dest.writeString(this.toActionParam);
		dest.writeString(this.toProductId);
		dest.writeString(this.toProductName);
		dest.writeString(this.toPageId);
		dest.writeString(this.toPageName);
	}

	/**
	 * Private: only the builder creates the empty scratch instance.
	 */
	private ZOLToEvent()
	{

	}

	/**
	 * Copies all six strings from the scratch event; build() calls it so later builder calls leave
	 * the built event alone.
	 */
	private ZOLToEvent(ZOLToEvent builder)
	{
		this.toActionName = builder.toActionName;
		this.toActionParam = builder.toActionParam;
		this.toProductId = builder.toProductId;
		this.toProductName = builder.toProductName;
		this.toPageId = builder.toPageId;
		this.toPageName = builder.toPageName;
	}

	/**
	 * Reads in writeToParcel's order; swapping two reads would move values between fields without
	 * any error.
	 */
	protected ZOLToEvent(Parcel in)
	{
		this.toActionName = in.readString();
		this.toActionParam = in.readString();
		this.toProductId = in.readString();
		this.toProductName = in.readString();
		this.toPageId = in.readString();
		this.toPageName = in.readString();
	}

	/**
	 * Used by getParcelableExtra("zolToEvent") in the event services to rebuild the event.
	 */
	public static final Creator<ZOLToEvent> CREATOR = new Creator<ZOLToEvent>()
	{
		@Override
		public ZOLToEvent createFromParcel(Parcel source)
		{
			return new ZOLToEvent(source);
		}

		@Override
		public ZOLToEvent[] newArray(int size)
		{
			return new ZOLToEvent[size];
		}
	};

	/**
	 * Edits a scratch ZOLToEvent; build() copies it, and the builder keeps its values for any
	 * later build().
	 */
	public static class ZOLToEventBuilder
	{
		private ZOLToEvent event;

		public ZOLToEventBuilder()
		{
			event = new ZOLToEvent();
		}
		public ZOLToEvent build()
		{
			return new ZOLToEvent(event);
		}

		/*
		 * The set* forms some pages use set the same to* fields as the with* ones.
		 */
		public ZOLToEventBuilder setPageId(String pageId)
		{
			return withToPageId(pageId);
		}

		/*
		 * The later set* names, on the to* fields that take the same kind of value: the business
		 * line or module the action name, the page name or channel the action param, the section
		 * the product id, the target or tab the product name, the element the page id.
		 */
		public ZOLToEventBuilder setBusinessLine(String businessLine)
		{
			return withToActionName(businessLine);
		}

		public ZOLToEventBuilder setModule(String module)
		{
			return withToActionName(module);
		}

		public ZOLToEventBuilder setSource(String source)
		{
			return withToActionName(source);
		}

		public ZOLToEventBuilder setPageType(String pageType)
		{
			return withToActionName(pageType);
		}

		public ZOLToEventBuilder setChannel(String channel)
		{
			return withToActionParam(channel);
		}

		public ZOLToEventBuilder setPageName(String pageName)
		{
			// setPageName writes toActionParam, not toPageName, and only setPage and
			// withToPageName fill toPageName; setPageName("detail") alone leaves getToPageName()
			// null.
			return withToActionParam(pageName);
		}

		public ZOLToEventBuilder setPageFunction(String pageFunction)
		{
			// setPageFunction and setSection both write toProductId, so the later call wins.
			return withToProductId(pageFunction);
		}

		public ZOLToEventBuilder setSection(String section)
		{
			return withToProductId(section);
		}

		public ZOLToEventBuilder setSectionName(String sectionName)
		{
			// toPageId is shared by setPageId, setSectionName, setElement and setCode;
			// setElement("btn") then setCode("42") leaves toPageId 42.
			return withToPageId(sectionName);
		}

		public ZOLToEventBuilder setTab(String tab)
		{
			// toProductName is shared by setTab, setSubPageName, setElementType and setTarget.
			return withToProductName(tab);
		}

		public ZOLToEventBuilder setSubPageName(String subPageName)
		{
			return withToProductName(subPageName);
		}

		public ZOLToEventBuilder setElementType(String elementType)
		{
			return withToProductName(elementType);
		}

		public ZOLToEventBuilder setTarget(String target)
		{
			return withToProductName(target);
		}

		public ZOLToEventBuilder setElement(String element)
		{
			return withToPageId(element);
		}

		public ZOLToEventBuilder setCode(String code)
		{
			return withToPageId(code);
		}

		public ZOLToEventBuilder setPage(String page)
		{
			return withToPageName(page);
		}

		/**
		 * Each core with* writes one field and returns this builder so calls chain.
		 */
		public ZOLToEventBuilder withToProductId(String productId)
		{
			event.toProductId = productId;
			return this;
		}

		public ZOLToEventBuilder withToPageId(String pageId)
		{
			event.toPageId = pageId;
			return this;
		}

		public ZOLToEventBuilder withToPageName(String pageName)
		{
			event.toPageName = pageName;
			return this;
		}

		public ZOLToEventBuilder withToActionName(String actionName)
		{
			event.toActionName = actionName;
			return this;
		}

		public ZOLToEventBuilder withToActionParam(String actionParam)
		{
			event.toActionParam = actionParam;
			return this;
		}

		public ZOLToEventBuilder withToProductName(String productName)
		{
			event.toProductName = productName;
			return this;
		}
	}
}
