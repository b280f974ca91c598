/*
 * Carries the source side of a from-to statistics event: eight strings, two longs and one int, put
 * into an Intent as a Parcelable under zolFromEvent, which the event services pass with the
 * ZOLToEvent to EventReporter.reportFromToEvent. ZOLFromEventBuilder fills a private scratch
 * instance. Its many alias names all forward to eleven core with* methods, one per field, so
 * several names land in one field and the last call wins. build() copies the scratch. Built events
 * can still change through instance setters. writeToParcel and the Parcel constructor must keep
 * one field order.
 */
package com.obtavel.android.statistics;

import android.os.Parcel;
import android.os.Parcelable;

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

	/**
	 * Leaves every field null or 0; the builder starts from it, and callers can also fill an
	 * instance through the setters below.
	 */
	public ZOLFromEvent()
	{
	}

	/**
	 * Whatever an alias is called, the field it reaches is set by the core with* method it
	 * forwards to, not by its name.
	 */
	public static class ZOLFromEventBuilder
	{
		private ZOLFromEvent event;

		public ZOLFromEventBuilder()
		{
			event = new ZOLFromEvent();
		}

		public ZOLFromEventBuilder withFromDuration(long duration)
		{
			event.fromDuration = duration;
			return this;
		}

		/**
		 * Copies the scratch through the copy constructor; the builder keeps its values, so a
		 * reused builder carries them into the next build().
		 */
		public ZOLFromEvent build()
		{
			return new ZOLFromEvent(event);
		}

		/*
		 * The set* forms some pages use set the same from* fields as the with* ones.
		 */
		public ZOLFromEventBuilder setActionName(String actionName)
		{
			// Example: setActionName("home") sets fromActionName to home, exactly as
			// withFromActionName("home") does.
			return withFromActionName(actionName);
		}

		public ZOLFromEventBuilder setActionParam(String actionParam)
		{
			return withFromActionParam(actionParam);
		}

		public ZOLFromEventBuilder setExtra(String extra)
		{
			return withFromExtra(extra);
		}

		public ZOLFromEventBuilder setPageId(String pageId)
		{
			return withFromPageId(pageId);
		}

		public ZOLFromEventBuilder setDuration(long duration)
		{
			return withFromDuration(duration);
		}

		public ZOLFromEventBuilder setEventTime(long eventTime)
		{
			return withFromEventTime(eventTime);
		}

		/*
		 * The later set* names. Each fills the from* field that the with* events fill with the
		 * same kind of value: the gesture (click, auto) the product id, the event type (navigate,
		 * pagefunction, show) the product name, the business line or module the action name, the
		 * page name or channel the action param, the section the category, the sub-section the
		 * extra, the function name or element the page id and its value the page name, the end or
		 * report time the duration and the screen index the priority. Names of the same chain that
		 * have no field of their own take a free one, so that no value set is lost.
		 */
		public ZOLFromEventBuilder setTriggerType(String triggerType)
		{
			// The names from here to setFromAction all write fromProductId; setClickType("tap")
			// then setAction("open") leaves fromProductId open.
			return withFromProductId(triggerType);
		}

		public ZOLFromEventBuilder setAction(String action)
		{
			return withFromProductId(action);
		}

		public ZOLFromEventBuilder setClickType(String clickType)
		{
			return withFromProductId(clickType);
		}

		public ZOLFromEventBuilder setSlideDirection(String slideDirection)
		{
			return withFromProductId(slideDirection);
		}

		public ZOLFromEventBuilder setEventAction(String eventAction)
		{
			return withFromProductId(eventAction);
		}

		public ZOLFromEventBuilder setFromAction(String action)
		{
			return withFromProductId(action);
		}

		public ZOLFromEventBuilder setEventType(String eventType)
		{
			// setEventType, setType, setActionType, setFromActionType, setFromType, setOpenType
			// and setFunctionType all write fromProductName, so only the last of them called
			// survives.
			return withFromProductName(eventType);
		}

		public ZOLFromEventBuilder setEventName(String eventName)
		{
			// Unlike its neighbours, setEventName writes fromPageName, the field that setPage,
			// setLabel, setFrom and setFromPageName also write.
			return withFromPageName(eventName);
		}

		public ZOLFromEventBuilder setType(String type)
		{
			return withFromProductName(type);
		}

		public ZOLFromEventBuilder setActionType(String actionType)
		{
			return withFromProductName(actionType);
		}

		public ZOLFromEventBuilder setFromActionType(String actionType)
		{
			return withFromProductName(actionType);
		}

		public ZOLFromEventBuilder setFromType(String type)
		{
			return withFromProductName(type);
		}

		public ZOLFromEventBuilder setOpenType(String openType)
		{
			return withFromProductName(openType);
		}

		public ZOLFromEventBuilder setFunctionType(String functionType)
		{
			return withFromProductName(functionType);
		}

		public ZOLFromEventBuilder setBusinessLine(String businessLine)
		{
			return withFromActionName(businessLine);
		}

		public ZOLFromEventBuilder setModule(String module)
		{
			return withFromActionName(module);
		}

		public ZOLFromEventBuilder setFromModule(String module)
		{
			return withFromActionName(module);
		}

		public ZOLFromEventBuilder setSource(String source)
		{
			return withFromActionName(source);
		}

		public ZOLFromEventBuilder setPageType(String pageType)
		{
			return withFromActionName(pageType);
		}

		public ZOLFromEventBuilder setFromActionName(String actionName)
		{
			return withFromActionName(actionName);
		}

		public ZOLFromEventBuilder setChannel(String channel)
		{
			return withFromActionParam(channel);
		}

		public ZOLFromEventBuilder setPageName(String pageName)
		{
			// The builder's setPageName writes fromActionParam, not fromPageName;
			// setPageName("list") leaves getFromPageName() null and getFromActionParam() list. Use
			// setFromPageName or withFromPageName to fill fromPageName.
			return withFromActionParam(pageName);
		}

		public ZOLFromEventBuilder setPageFunction(String pageFunction)
		{
			// setPageFunction writes fromCategory, while setFromPageFunction below writes
			// fromActionParam, so the two are not interchangeable.
			return withFromCategory(pageFunction);
		}

		public ZOLFromEventBuilder setFromPageFunction(String pageFunction)
		{
			return withFromActionParam(pageFunction);
		}

		public ZOLFromEventBuilder setFunctionValue(String functionValue)
		{
			// setFunctionValue writes fromPageName and pairs with setFunctionName, which writes
			// fromPageId.
			return withFromPageName(functionValue);
		}

		public ZOLFromEventBuilder setShareChannel(String shareChannel)
		{
			return withFromActionParam(shareChannel);
		}

		public ZOLFromEventBuilder setFromActionParam(String actionParam)
		{
			return withFromActionParam(actionParam);
		}

		public ZOLFromEventBuilder setSection(String section)
		{
			// fromCategory is shared by setPageFunction, setSection, setSubObject, setCategory and
			// setFromCategory; setSection("news") then setSubObject("top") ends with fromCategory
			// top.
			return withFromCategory(section);
		}

		public ZOLFromEventBuilder setSectionName(String sectionName)
		{
			// setSectionName goes to fromPageId, not to fromCategory, where setSection goes.
			return withFromPageId(sectionName);
		}

		public ZOLFromEventBuilder setSubObject(String subObject)
		{
			return withFromCategory(subObject);
		}

		public ZOLFromEventBuilder setCategory(String category)
		{
			return withFromCategory(category);
		}

		public ZOLFromEventBuilder setFromCategory(String category)
		{
			return withFromCategory(category);
		}

		public ZOLFromEventBuilder setSubSection(String subSection)
		{
			// fromExtra is shared by setExtra, setSubSection, setSubPageName, setElementType,
			// setTab, setSubName, setParam and setFromExtra.
			return withFromExtra(subSection);
		}

		public ZOLFromEventBuilder setSubPageName(String subPageName)
		{
			return withFromExtra(subPageName);
		}

		public ZOLFromEventBuilder setElementType(String elementType)
		{
			return withFromExtra(elementType);
		}

		public ZOLFromEventBuilder setTab(String tab)
		{
			return withFromExtra(tab);
		}

		public ZOLFromEventBuilder setSubName(String subName)
		{
			return withFromExtra(subName);
		}

		public ZOLFromEventBuilder setSubEvent(String subEvent)
		{
			// setSubEvent breaks from the fromExtra names around it and writes fromPageName.
			return withFromPageName(subEvent);
		}

		public ZOLFromEventBuilder setParam(String param)
		{
			return withFromExtra(param);
		}

		public ZOLFromEventBuilder setFromExtra(String extra)
		{
			return withFromExtra(extra);
		}

		public ZOLFromEventBuilder setFunctionName(String functionName)
		{
			// fromPageId is shared by setPageId, setSectionName, setFunctionName, setElement,
			// setObject, setClickName, the String setPosition and setFromPageId.
			return withFromPageId(functionName);
		}

		public ZOLFromEventBuilder setElement(String element)
		{
			return withFromPageId(element);
		}

		public ZOLFromEventBuilder setObject(String object)
		{
			return withFromPageId(object);
		}

		public ZOLFromEventBuilder setSubSectionName(String subSectionName)
		{
			return withFromPageName(subSectionName);
		}

		public ZOLFromEventBuilder setClickName(String clickName)
		{
			return withFromPageId(clickName);
		}

		public ZOLFromEventBuilder setPosition(String position)
		{
			return withFromPageId(position);
		}

		public ZOLFromEventBuilder setFromPageId(String pageId)
		{
			return withFromPageId(pageId);
		}

		public ZOLFromEventBuilder setPage(String page)
		{
			return withFromPageName(page);
		}

		public ZOLFromEventBuilder setLabel(String label)
		{
			return withFromPageName(label);
		}

		public ZOLFromEventBuilder setFrom(String from)
		{
			return withFromPageName(from);
		}

		/**
		 * Despite its with prefix, withStyle is an alias like the set* names and writes
		 * fromPageName.
		 */
		public ZOLFromEventBuilder withStyle(String style)
		{
			return withFromPageName(style);
		}

		public ZOLFromEventBuilder setFromName(String name)
		{
			return withFromPageName(name);
		}

		public ZOLFromEventBuilder setFromPageName(String pageName)
		{
			return withFromPageName(pageName);
		}

		public ZOLFromEventBuilder setFromProductId(String productId)
		{
			return withFromProductId(productId);
		}

		public ZOLFromEventBuilder setFromProductName(String productName)
		{
			return withFromProductName(productName);
		}

		public ZOLFromEventBuilder setStartTime(long startTime)
		{
			// setStartTime, withStartTime, setOpenTime, setTime, setVisibleTime, setFromEventTime,
			// setFromStartTime and setEventTime all write the same long, fromEventTime.
			return withFromEventTime(startTime);
		}

		public ZOLFromEventBuilder withStartTime(long startTime)
		{
			return withFromEventTime(startTime);
		}

		public ZOLFromEventBuilder setOpenTime(long openTime)
		{
			return withFromEventTime(openTime);
		}

		public ZOLFromEventBuilder setTime(long time)
		{
			return withFromEventTime(time);
		}

		public ZOLFromEventBuilder setReportTime(long reportTime)
		{
			// setReportTime writes fromDuration, as setEndTime does, so withFromDuration(500) then
			// setReportTime(900) leaves getFromDuration() 900.
			return withFromDuration(reportTime);
		}

		public ZOLFromEventBuilder setVisibleTime(long visibleTime)
		{
			return withFromEventTime(visibleTime);
		}

		public ZOLFromEventBuilder setFromEventTime(long eventTime)
		{
			return withFromEventTime(eventTime);
		}

		public ZOLFromEventBuilder setFromStartTime(long startTime)
		{
			return withFromEventTime(startTime);
		}

		/** The end time goes where the with* events put theirs, in the duration. */
		public ZOLFromEventBuilder setEndTime(long endTime)
		{
			return withFromDuration(endTime);
		}

		public ZOLFromEventBuilder setFromDuration(long duration)
		{
			return withFromDuration(duration);
		}

		public ZOLFromEventBuilder setIndex(int index)
		{
			// setIndex, setPriority, setFromPriority, setPageIndex, setPageNum, withPageNumber,
			// setPageNumber and setPosition(int) all write fromPriority.
			return withFromPriority(index);
		}

		public ZOLFromEventBuilder setPriority(int priority)
		{
			return withFromPriority(priority);
		}

		public ZOLFromEventBuilder setFromPriority(int priority)
		{
			return withFromPriority(priority);
		}

		public ZOLFromEventBuilder setPageIndex(int pageIndex)
		{
			return withFromPriority(pageIndex);
		}

		public ZOLFromEventBuilder setPageNum(int pageNum)
		{
			return withFromPriority(pageNum);
		}

		public ZOLFromEventBuilder withPageNumber(int pageNumber)
		{
			return withFromPriority(pageNumber);
		}

		public ZOLFromEventBuilder setPageNumber(int pageNumber)
		{
			return withFromPriority(pageNumber);
		}

		public ZOLFromEventBuilder setPosition(int position)
		{
			// Overload of setPosition: Java picks by argument type, so setPosition(2) writes
			// fromPriority 2 while setPosition("2") writes fromPageId "2".
			return withFromPriority(position);
		}


		/**
		 * Each core with* writes one field of the scratch event and returns this builder so calls
		 * chain.
		 */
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

		/**
		 * Times and durations are stored as given; nothing here checks their range or their order
		 * against each other.
		 */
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

	/**
	 * These setters change a built event in place; they do not touch any builder.
	 */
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

	/*
	 * The later names for changing a built event, on the fields the builder sets for them.
	 */
	public void setEventCategory(String eventCategory)
	{
		// setEventCategory and setEventType both write fromProductName, so the later call wins.
		this.fromProductName = eventCategory;
	}

	public void setClickType(String clickType)
	{
		this.fromProductId = clickType;
	}

	public void setEventType(String eventType)
	{
		this.fromProductName = eventType;
	}

	public void setAction(String action)
	{
		// Writes fromPageId, the field setLocation also writes; setActionTarget and setTargetPage
		// both write fromPageName.
		this.fromPageId = action;
	}

	public void setActionTarget(String actionTarget)
	{
		this.fromPageName = actionTarget;
	}

	public void setLocation(String location)
	{
		this.fromPageId = location;
	}

	public void setTargetPage(String targetPage)
	{
		this.fromPageName = targetPage;
	}

	/**
	 * Returns 0 because the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Writes eight strings, then fromEventTime and fromDuration as longs, then fromPriority as an
	 * int; the Parcel constructor reads the same order, so both must change together.
	 */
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
	 * Used by build(); copies all eleven fields and shares the string references, which is enough
	 * because String is immutable.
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
	 * Reads in writeToParcel's order; a parcel from any other writer puts values into the wrong
	 * fields.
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

	/**
	 * Used by getParcelableExtra("zolFromEvent") in the event services to rebuild the event from a
	 * parcel.
	 */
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
