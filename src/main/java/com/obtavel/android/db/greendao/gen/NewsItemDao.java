/*
 * Maps NewsItem objects to the 81-column TOP_ARTICLE table and back, keyed by the text DETAIL_URL
 * column. createTable and dropTable manage the schema. The greenDAO base class calls bindValues to
 * fill insert and update statements, readKey and the readEntity overloads to turn cursor rows into
 * entities, and the key methods, which all read detailUrl. Most string columns are nullable and
 * bound only when set, while every primitive column is NOT NULL and always bound. Property
 * ordinals, bind indices, cursor offsets and constructor argument positions all follow one column
 * order, so a column change must touch every one of them.
 */
package com.obtavel.android.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.obtavel.android.renew.news.model.NewsItem;

/**
 * DAO for table "TOP_ARTICLE", in the form greenDAO generates it.
 * The entity keeps the order status in status, the cache time in timestamp and the list
 * position in extraTwentyTwo; the columns carry the names the queries use.
 */
public class NewsItemDao extends AbstractDao<NewsItem, String> {

    /**
     * Matches the quoted table name written out in createTable and dropTable; the three must
     * change together.
     */
    public static final String TABLENAME = "TOP_ARTICLE";

    /**
     * Properties of entity NewsItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals here run from 0 to 80 without gaps. Each ordinal is the column's position in a
         * cursor row, counted from the offset, and plus one gives its parameter index in
         * bindValues. Only detailUrl carries the primary-key flag.
         */
        public final static Property newsId = new Property(0, String.class, "newsId", false, "NEWS_ID");
        public final static Property columnId = new Property(1, String.class, "columnId", false, "COLUMN_ID");
        /**
         * A primitive int property, so the column is INTEGER NOT NULL and bindValues always binds
         * it, writing 0 when the count is 0.
         */
        public final static Property commentCount = new Property(2, int.class, "commentCount", false, "COMMENT_COUNT");
        public final static Property title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property source = new Property(4, String.class, "source", false, "SOURCE");
        /**
         * bindValues and readEntity fill this column through the entity's getStatus and setStatus,
         * so a query on orderStatus filters on the status value.
         */
        public final static Property orderStatus = new Property(5, int.class, "orderStatus", false, "ORDER_STATUS");
        public final static Property sortOrder = new Property(6, int.class, "sortOrder", false, "SORT_ORDER");
        public final static Property author = new Property(7, String.class, "author", false, "AUTHOR");
        public final static Property time = new Property(8, String.class, "time", false, "TIME");
        public final static Property editor = new Property(9, String.class, "editor", false, "EDITOR");
        public final static Property keywords = new Property(10, String.class, "keywords", false, "KEYWORDS");
        public final static Property brief = new Property(11, String.class, "brief", false, "BRIEF");
        public final static Property thumbnail = new Property(12, String.class, "thumbnail", false, "THUMBNAIL");
        public final static Property link = new Property(13, String.class, "link", false, "LINK");
        public final static Property label = new Property(14, String.class, "label", false, "LABEL");
        public final static Property pubDate = new Property(15, String.class, "pubDate", false, "PUB_DATE");
        /**
         * Stored as a plain int; the integer values the entity puts here are written and read back
         * unchanged.
         */
        public final static Property type = new Property(16, int.class, "type", false, "TYPE");
        public final static Property shareText = new Property(17, String.class, "shareText", false, "SHARE_TEXT");
        public final static Property category = new Property(18, String.class, "category", false, "CATEGORY");
        public final static Property subtitle = new Property(19, String.class, "subtitle", false, "SUBTITLE");
        public final static Property coverUrl = new Property(20, String.class, "coverUrl", false, "COVER_URL");
        public final static Property videoUrl = new Property(21, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property viewCount = new Property(22, int.class, "viewCount", false, "VIEW_COUNT");
        public final static Property commentUrl = new Property(23, String.class, "commentUrl", false, "COMMENT_URL");
        public final static Property playUrl = new Property(24, String.class, "playUrl", false, "PLAY_URL");
        public final static Property thumbnailSmall = new Property(25, String.class, "thumbnailSmall", false, "THUMBNAIL_SMALL");
        public final static Property channelName = new Property(26, String.class, "channelName", false, "CHANNEL_NAME");
        public final static Property shortTitle = new Property(27, String.class, "shortTitle", false, "SHORT_TITLE");
        public final static Property iconUrl = new Property(28, String.class, "iconUrl", false, "ICON_URL");
        public final static Property logoUrl = new Property(29, String.class, "logoUrl", false, "LOGO_URL");
        public final static Property pageIndex = new Property(30, int.class, "pageIndex", false, "PAGE_INDEX");
        public final static Property likeCount = new Property(31, int.class, "likeCount", false, "LIKE_COUNT");
        public final static Property extraOne = new Property(32, String.class, "extraOne", false, "EXTRA_ONE");
        public final static Property extraTwo = new Property(33, String.class, "extraTwo", false, "EXTRA_TWO");
        /**
         * A boolean property, stored in an INTEGER NOT NULL column as 1 for true and 0 for false.
         */
        public final static Property hot = new Property(34, boolean.class, "hot", false, "HOT");
        public final static Property extraThree = new Property(35, String.class, "extraThree", false, "EXTRA_THREE");
        public final static Property extraFour = new Property(36, String.class, "extraFour", false, "EXTRA_FOUR");
        public final static Property extraFive = new Property(37, String.class, "extraFive", false, "EXTRA_FIVE");
        public final static Property extraSix = new Property(38, String.class, "extraSix", false, "EXTRA_SIX");
        public final static Property extraSeven = new Property(39, String.class, "extraSeven", false, "EXTRA_SEVEN");
        public final static Property extraEight = new Property(40, String.class, "extraEight", false, "EXTRA_EIGHT");
        public final static Property extraNine = new Property(41, String.class, "extraNine", false, "EXTRA_NINE");
        public final static Property extraTen = new Property(42, String.class, "extraTen", false, "EXTRA_TEN");
        public final static Property extraEleven = new Property(43, String.class, "extraEleven", false, "EXTRA_ELEVEN");
        public final static Property extraTwelve = new Property(44, String.class, "extraTwelve", false, "EXTRA_TWELVE");
        public final static Property extraThirteen = new Property(45, String.class, "extraThirteen", false, "EXTRA_THIRTEEN");
        public final static Property extraFourteen = new Property(46, String.class, "extraFourteen", false, "EXTRA_FOURTEEN");
        public final static Property extraFifteen = new Property(47, String.class, "extraFifteen", false, "EXTRA_FIFTEEN");
        public final static Property extraSixteen = new Property(48, String.class, "extraSixteen", false, "EXTRA_SIXTEEN");
        public final static Property extraSeventeen = new Property(49, String.class, "extraSeventeen", false, "EXTRA_SEVENTEEN");
        /**
         * Distinct from sortOrder at ordinal 6; the two are separate int columns, bound at
         * parameters 7 and 51.
         */
        public final static Property sortIndex = new Property(50, int.class, "sortIndex", false, "SORT_INDEX");
        public final static Property extraEighteen = new Property(51, String.class, "extraEighteen", false, "EXTRA_EIGHTEEN");
        public final static Property visible = new Property(52, boolean.class, "visible", false, "VISIBLE");
        public final static Property commentEnabled = new Property(53, boolean.class, "commentEnabled", false, "COMMENT_ENABLED");
        public final static Property pushed = new Property(54, boolean.class, "pushed", false, "PUSHED");
        /**
         * A primitive long written from getTimestamp and read back through setTimestamp, so it is
         * never NULL in rows this DAO writes.
         */
        public final static Property cacheTime = new Property(55, long.class, "cacheTime", false, "CACHE_TIME");
        public final static Property extraNineteen = new Property(56, String.class, "extraNineteen", false, "EXTRA_NINETEEN");
        public final static Property content = new Property(57, String.class, "content", false, "CONTENT");
        public final static Property extraTwenty = new Property(58, String.class, "extraTwenty", false, "EXTRA_TWENTY");
        public final static Property extraTwentyOne = new Property(59, String.class, "extraTwentyOne", false, "EXTRA_TWENTY_ONE");
        /**
         * The only boxed number property, so FAVORITE_COUNT is the only numeric column without NOT
         * NULL and may hold NULL.
         */
        public final static Property favoriteCount = new Property(60, Long.class, "favoriteCount", false, "FAVORITE_COUNT");
        /**
         * Filled from getExtraTwentyTwo and read back through setExtraTwentyTwo; the entity has no
         * accessor named after this column.
         */
        public final static Property position = new Property(61, int.class, "position", false, "POSITION");
        public final static Property extraTwentyThree = new Property(62, String.class, "extraTwentyThree", false, "EXTRA_TWENTY_THREE");
        public final static Property extraTwentyFour = new Property(63, String.class, "extraTwentyFour", false, "EXTRA_TWENTY_FOUR");
        public final static Property extraTwentyFive = new Property(64, String.class, "extraTwentyFive", false, "EXTRA_TWENTY_FIVE");
        public final static Property extraTwentySix = new Property(65, String.class, "extraTwentySix", false, "EXTRA_TWENTY_SIX");
        public final static Property extraTwentySeven = new Property(66, String.class, "extraTwentySeven", false, "EXTRA_TWENTY_SEVEN");
        /**
         * The primary key at ordinal 67. This is why readKey reads offset + 67 and why bindValues
         * binds detailUrl at parameter 68.
         */
        public final static Property detailUrl = new Property(67, String.class, "detailUrl", true, "DETAIL_URL");
        public final static Property fontSize = new Property(68, int.class, "fontSize", false, "FONT_SIZE");
        public final static Property extraTwentyEight = new Property(69, String.class, "extraTwentyEight", false, "EXTRA_TWENTY_EIGHT");
        public final static Property extraTwentyNine = new Property(70, String.class, "extraTwentyNine", false, "EXTRA_TWENTY_NINE");
        public final static Property flagged = new Property(71, boolean.class, "flagged", false, "FLAGGED");
        public final static Property extraThirty = new Property(72, String.class, "extraThirty", false, "EXTRA_THIRTY");
        public final static Property extraThirtyOne = new Property(73, String.class, "extraThirtyOne", false, "EXTRA_THIRTY_ONE");
        public final static Property extraThirtyTwo = new Property(74, String.class, "extraThirtyTwo", false, "EXTRA_THIRTY_TWO");
        public final static Property extraThirtyThree = new Property(75, String.class, "extraThirtyThree", false, "EXTRA_THIRTY_THREE");
        public final static Property extraThirtyFour = new Property(76, String.class, "extraThirtyFour", false, "EXTRA_THIRTY_FOUR");
        public final static Property extraThirtyFive = new Property(77, String.class, "extraThirtyFive", false, "EXTRA_THIRTY_FIVE");
        public final static Property extraThirtySix = new Property(78, String.class, "extraThirtySix", false, "EXTRA_THIRTY_SIX");
        public final static Property extraThirtySeven = new Property(79, String.class, "extraThirtySeven", false, "EXTRA_THIRTY_SEVEN");
        public final static Property extraThirtyEight = new Property(80, String.class, "extraThirtyEight", false, "EXTRA_THIRTY_EIGHT");
    }

    /**
     * Only the two-argument constructor sets this. Entities attached through a DAO built with the
     * one-argument constructor get a null session.
     */
    private NewsDaoSession daoSession;

    public NewsItemDao(DaoConfig config) {
        super(config);
    }

    public NewsItemDao(DaoConfig config, NewsDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix when ifNotExists is false, so running createTable on an existing table
        // makes SQLite raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column for a Java primitive, whether int, long or boolean, is declared NOT NULL.
        // DETAIL_URL is the text primary key, and since it is not an INTEGER PRIMARY KEY, SQLite
        // assigns it no value on insert. The column order here is the ordinal order of Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"TOP_ARTICLE\" (" + //
                "\"NEWS_ID\" TEXT," + // 0: newsId
                "\"COLUMN_ID\" TEXT," + // 1: columnId
                "\"COMMENT_COUNT\" INTEGER NOT NULL," + // 2: commentCount
                "\"TITLE\" TEXT," + // 3: title
                "\"SOURCE\" TEXT," + // 4: source
                "\"ORDER_STATUS\" INTEGER NOT NULL," + // 5: orderStatus
                "\"SORT_ORDER\" INTEGER NOT NULL," + // 6: sortOrder
                "\"AUTHOR\" TEXT," + // 7: author
                "\"TIME\" TEXT," + // 8: time
                "\"EDITOR\" TEXT," + // 9: editor
                "\"KEYWORDS\" TEXT," + // 10: keywords
                "\"BRIEF\" TEXT," + // 11: brief
                "\"THUMBNAIL\" TEXT," + // 12: thumbnail
                "\"LINK\" TEXT," + // 13: link
                "\"LABEL\" TEXT," + // 14: label
                "\"PUB_DATE\" TEXT," + // 15: pubDate
                "\"TYPE\" INTEGER NOT NULL," + // 16: type
                "\"SHARE_TEXT\" TEXT," + // 17: shareText
                "\"CATEGORY\" TEXT," + // 18: category
                "\"SUBTITLE\" TEXT," + // 19: subtitle
                "\"COVER_URL\" TEXT," + // 20: coverUrl
                "\"VIDEO_URL\" TEXT," + // 21: videoUrl
                "\"VIEW_COUNT\" INTEGER NOT NULL," + // 22: viewCount
                "\"COMMENT_URL\" TEXT," + // 23: commentUrl
                "\"PLAY_URL\" TEXT," + // 24: playUrl
                "\"THUMBNAIL_SMALL\" TEXT," + // 25: thumbnailSmall
                "\"CHANNEL_NAME\" TEXT," + // 26: channelName
                "\"SHORT_TITLE\" TEXT," + // 27: shortTitle
                "\"ICON_URL\" TEXT," + // 28: iconUrl
                "\"LOGO_URL\" TEXT," + // 29: logoUrl
                "\"PAGE_INDEX\" INTEGER NOT NULL," + // 30: pageIndex
                "\"LIKE_COUNT\" INTEGER NOT NULL," + // 31: likeCount
                "\"EXTRA_ONE\" TEXT," + // 32: extraOne
                "\"EXTRA_TWO\" TEXT," + // 33: extraTwo
                "\"HOT\" INTEGER NOT NULL," + // 34: hot
                "\"EXTRA_THREE\" TEXT," + // 35: extraThree
                "\"EXTRA_FOUR\" TEXT," + // 36: extraFour
                "\"EXTRA_FIVE\" TEXT," + // 37: extraFive
                "\"EXTRA_SIX\" TEXT," + // 38: extraSix
                "\"EXTRA_SEVEN\" TEXT," + // 39: extraSeven
                "\"EXTRA_EIGHT\" TEXT," + // 40: extraEight
                "\"EXTRA_NINE\" TEXT," + // 41: extraNine
                "\"EXTRA_TEN\" TEXT," + // 42: extraTen
                "\"EXTRA_ELEVEN\" TEXT," + // 43: extraEleven
                "\"EXTRA_TWELVE\" TEXT," + // 44: extraTwelve
                "\"EXTRA_THIRTEEN\" TEXT," + // 45: extraThirteen
                "\"EXTRA_FOURTEEN\" TEXT," + // 46: extraFourteen
                "\"EXTRA_FIFTEEN\" TEXT," + // 47: extraFifteen
                "\"EXTRA_SIXTEEN\" TEXT," + // 48: extraSixteen
                "\"EXTRA_SEVENTEEN\" TEXT," + // 49: extraSeventeen
                "\"SORT_INDEX\" INTEGER NOT NULL," + // 50: sortIndex
                "\"EXTRA_EIGHTEEN\" TEXT," + // 51: extraEighteen
                "\"VISIBLE\" INTEGER NOT NULL," + // 52: visible
                "\"COMMENT_ENABLED\" INTEGER NOT NULL," + // 53: commentEnabled
                "\"PUSHED\" INTEGER NOT NULL," + // 54: pushed
                "\"CACHE_TIME\" INTEGER NOT NULL," + // 55: cacheTime
                "\"EXTRA_NINETEEN\" TEXT," + // 56: extraNineteen
                "\"CONTENT\" TEXT," + // 57: content
                "\"EXTRA_TWENTY\" TEXT," + // 58: extraTwenty
                "\"EXTRA_TWENTY_ONE\" TEXT," + // 59: extraTwentyOne
                "\"FAVORITE_COUNT\" INTEGER," + // 60: favoriteCount
                "\"POSITION\" INTEGER NOT NULL," + // 61: position
                "\"EXTRA_TWENTY_THREE\" TEXT," + // 62: extraTwentyThree
                "\"EXTRA_TWENTY_FOUR\" TEXT," + // 63: extraTwentyFour
                "\"EXTRA_TWENTY_FIVE\" TEXT," + // 64: extraTwentyFive
                "\"EXTRA_TWENTY_SIX\" TEXT," + // 65: extraTwentySix
                "\"EXTRA_TWENTY_SEVEN\" TEXT," + // 66: extraTwentySeven
                "\"DETAIL_URL\" TEXT PRIMARY KEY NOT NULL," + // 67: detailUrl
                "\"FONT_SIZE\" INTEGER NOT NULL," + // 68: fontSize
                "\"EXTRA_TWENTY_EIGHT\" TEXT," + // 69: extraTwentyEight
                "\"EXTRA_TWENTY_NINE\" TEXT," + // 70: extraTwentyNine
                "\"FLAGGED\" INTEGER NOT NULL," + // 71: flagged
                "\"EXTRA_THIRTY\" TEXT," + // 72: extraThirty
                "\"EXTRA_THIRTY_ONE\" TEXT," + // 73: extraThirtyOne
                "\"EXTRA_THIRTY_TWO\" TEXT," + // 74: extraThirtyTwo
                "\"EXTRA_THIRTY_THREE\" TEXT," + // 75: extraThirtyThree
                "\"EXTRA_THIRTY_FOUR\" TEXT," + // 76: extraThirtyFour
                "\"EXTRA_THIRTY_FIVE\" TEXT," + // 77: extraThirtyFive
                "\"EXTRA_THIRTY_SIX\" TEXT," + // 78: extraThirtySix
                "\"EXTRA_THIRTY_SEVEN\" TEXT," + // 79: extraThirtySeven
                "\"EXTRA_THIRTY_EIGHT\" TEXT);"); // 80: extraThirtyEight
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOP_ARTICLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsItem entity) {
        // Clearing first matters because a null string is skipped rather than bound. Without it, a
        // statement reused after an entity with a title would keep that title for a following
        // entity whose title is null.
        stmt.clearBindings();

        // String columns follow one pattern: bind only when non-null, leaving the parameter NULL
        // otherwise. Parameter index is the property ordinal plus one, so newsId at ordinal 0 goes
        // to 1.
        String newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindString(1, newsId);
        }

        String columnId = entity.getColumnId();
        if (columnId != null) {
            stmt.bindString(2, columnId);
        }
        // Primitive getters cannot return null, so these columns are always bound with no check,
        // which keeps the NOT NULL columns satisfied.
        stmt.bindLong(3, entity.getCommentCount());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(5, source);
        }
        // ORDER_STATUS, ordinal 5, takes its value from getStatus; then SORT_ORDER, ordinal 6, is
        // bound at 7.
        stmt.bindLong(6, entity.getStatus());
        stmt.bindLong(7, entity.getSortOrder());

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(8, author);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(9, time);
        }

        String editor = entity.getEditor();
        if (editor != null) {
            stmt.bindString(10, editor);
        }

        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(11, keywords);
        }

        String brief = entity.getBrief();
        if (brief != null) {
            stmt.bindString(12, brief);
        }

        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(13, thumbnail);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(14, link);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(15, label);
        }

        String pubDate = entity.getPubDate();
        if (pubDate != null) {
            stmt.bindString(16, pubDate);
        }
        // TYPE at parameter 17 is the first int column after the run of strings from 8 to 16.
        stmt.bindLong(17, entity.getType());

        String shareText = entity.getShareText();
        if (shareText != null) {
            stmt.bindString(18, shareText);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(19, category);
        }

        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(20, subtitle);
        }

        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(21, coverUrl);
        }

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(22, videoUrl);
        }
        // viewCount, ordinal 22, binds at 23 with no null check because it is a primitive int.
        stmt.bindLong(23, entity.getViewCount());

        String commentUrl = entity.getCommentUrl();
        if (commentUrl != null) {
            stmt.bindString(24, commentUrl);
        }

        String playUrl = entity.getPlayUrl();
        if (playUrl != null) {
            stmt.bindString(25, playUrl);
        }

        String thumbnailSmall = entity.getThumbnailSmall();
        if (thumbnailSmall != null) {
            stmt.bindString(26, thumbnailSmall);
        }

        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(27, channelName);
        }

        String shortTitle = entity.getShortTitle();
        if (shortTitle != null) {
            stmt.bindString(28, shortTitle);
        }

        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(29, iconUrl);
        }

        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(30, logoUrl);
        }
        // PAGE_INDEX and LIKE_COUNT, ordinals 30 and 31, sit next to each other and bind at 31 and
        // 32.
        stmt.bindLong(31, entity.getPageIndex());
        stmt.bindLong(32, entity.getLikeCount());

        String extraOne = entity.getExtraOne();
        if (extraOne != null) {
            stmt.bindString(33, extraOne);
        }

        String extraTwo = entity.getExtraTwo();
        if (extraTwo != null) {
            stmt.bindString(34, extraTwo);
        }
        // Booleans go in as longs, so true becomes 1 and false becomes 0; readEntity turns any
        // non-zero value back into true.
        stmt.bindLong(35, entity.isHot() ? 1L: 0L);

        String extraThree = entity.getExtraThree();
        if (extraThree != null) {
            stmt.bindString(36, extraThree);
        }

        String extraFour = entity.getExtraFour();
        if (extraFour != null) {
            stmt.bindString(37, extraFour);
        }

        String extraFive = entity.getExtraFive();
        if (extraFive != null) {
            stmt.bindString(38, extraFive);
        }

        String extraSix = entity.getExtraSix();
        if (extraSix != null) {
            stmt.bindString(39, extraSix);
        }

        String extraSeven = entity.getExtraSeven();
        if (extraSeven != null) {
            stmt.bindString(40, extraSeven);
        }

        String extraEight = entity.getExtraEight();
        if (extraEight != null) {
            stmt.bindString(41, extraEight);
        }

        String extraNine = entity.getExtraNine();
        if (extraNine != null) {
            stmt.bindString(42, extraNine);
        }

        String extraTen = entity.getExtraTen();
        if (extraTen != null) {
            stmt.bindString(43, extraTen);
        }

        String extraEleven = entity.getExtraEleven();
        if (extraEleven != null) {
            stmt.bindString(44, extraEleven);
        }

        String extraTwelve = entity.getExtraTwelve();
        if (extraTwelve != null) {
            stmt.bindString(45, extraTwelve);
        }

        String extraThirteen = entity.getExtraThirteen();
        if (extraThirteen != null) {
            stmt.bindString(46, extraThirteen);
        }

        String extraFourteen = entity.getExtraFourteen();
        if (extraFourteen != null) {
            stmt.bindString(47, extraFourteen);
        }

        String extraFifteen = entity.getExtraFifteen();
        if (extraFifteen != null) {
            stmt.bindString(48, extraFifteen);
        }

        String extraSixteen = entity.getExtraSixteen();
        if (extraSixteen != null) {
            stmt.bindString(49, extraSixteen);
        }

        String extraSeventeen = entity.getExtraSeventeen();
        if (extraSeventeen != null) {
            stmt.bindString(50, extraSeventeen);
        }
        // SORT_INDEX, ordinal 50, binds at 51 and lies between the string columns extraSeventeen
        // and extraEighteen.
        stmt.bindLong(51, entity.getSortIndex());

        String extraEighteen = entity.getExtraEighteen();
        if (extraEighteen != null) {
            stmt.bindString(52, extraEighteen);
        }
        // VISIBLE, COMMENT_ENABLED and PUSHED, ordinals 52 to 54, are each stored as 1 or 0.
        stmt.bindLong(53, entity.isVisible() ? 1L: 0L);
        stmt.bindLong(54, entity.isCommentEnabled() ? 1L: 0L);
        stmt.bindLong(55, entity.isPushed() ? 1L: 0L);
        // CACHE_TIME, ordinal 55, is filled from getTimestamp and is bound as a full long, so no
        // value is cut down to int range.
        stmt.bindLong(56, entity.getTimestamp());

        String extraNineteen = entity.getExtraNineteen();
        if (extraNineteen != null) {
            stmt.bindString(57, extraNineteen);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(58, content);
        }

        String extraTwenty = entity.getExtraTwenty();
        if (extraTwenty != null) {
            stmt.bindString(59, extraTwenty);
        }

        String extraTwentyOne = entity.getExtraTwentyOne();
        if (extraTwentyOne != null) {
            stmt.bindString(60, extraTwentyOne);
        }

        // The boxed Long is checked like the strings. A null count leaves parameter 61 unbound and
        // stores NULL, which FAVORITE_COUNT, having no NOT NULL, accepts.
        Long favoriteCount = entity.getFavoriteCount();
        if (favoriteCount != null) {
            stmt.bindLong(61, favoriteCount);
        }
        // POSITION, ordinal 61, takes the int from getExtraTwentyTwo; the parameter index 62
        // follows the ordinal, not the getter's name.
        stmt.bindLong(62, entity.getExtraTwentyTwo());

        String extraTwentyThree = entity.getExtraTwentyThree();
        if (extraTwentyThree != null) {
            stmt.bindString(63, extraTwentyThree);
        }

        String extraTwentyFour = entity.getExtraTwentyFour();
        if (extraTwentyFour != null) {
            stmt.bindString(64, extraTwentyFour);
        }

        String extraTwentyFive = entity.getExtraTwentyFive();
        if (extraTwentyFive != null) {
            stmt.bindString(65, extraTwentyFive);
        }

        String extraTwentySix = entity.getExtraTwentySix();
        if (extraTwentySix != null) {
            stmt.bindString(66, extraTwentySix);
        }

        String extraTwentySeven = entity.getExtraTwentySeven();
        if (extraTwentySeven != null) {
            stmt.bindString(67, extraTwentySeven);
        }

        // The primary key binds at 68. When detailUrl is null the parameter stays NULL, and the
        // NOT NULL primary key column rejects the row.
        String detailUrl = entity.getDetailUrl();
        if (detailUrl != null) {
            stmt.bindString(68, detailUrl);
        }
        // FONT_SIZE, ordinal 68, binds at 69, directly after the key.
        stmt.bindLong(69, entity.getFontSize());

        String extraTwentyEight = entity.getExtraTwentyEight();
        if (extraTwentyEight != null) {
            stmt.bindString(70, extraTwentyEight);
        }

        String extraTwentyNine = entity.getExtraTwentyNine();
        if (extraTwentyNine != null) {
            stmt.bindString(71, extraTwentyNine);
        }
        // FLAGGED, ordinal 71, binds at 72 as 1 or 0.
        stmt.bindLong(72, entity.isFlagged() ? 1L: 0L);

        String extraThirty = entity.getExtraThirty();
        if (extraThirty != null) {
            stmt.bindString(73, extraThirty);
        }

        String extraThirtyOne = entity.getExtraThirtyOne();
        if (extraThirtyOne != null) {
            stmt.bindString(74, extraThirtyOne);
        }

        String extraThirtyTwo = entity.getExtraThirtyTwo();
        if (extraThirtyTwo != null) {
            stmt.bindString(75, extraThirtyTwo);
        }

        String extraThirtyThree = entity.getExtraThirtyThree();
        if (extraThirtyThree != null) {
            stmt.bindString(76, extraThirtyThree);
        }

        String extraThirtyFour = entity.getExtraThirtyFour();
        if (extraThirtyFour != null) {
            stmt.bindString(77, extraThirtyFour);
        }

        String extraThirtyFive = entity.getExtraThirtyFive();
        if (extraThirtyFive != null) {
            stmt.bindString(78, extraThirtyFive);
        }

        String extraThirtySix = entity.getExtraThirtySix();
        if (extraThirtySix != null) {
            stmt.bindString(79, extraThirtySix);
        }

        String extraThirtySeven = entity.getExtraThirtySeven();
        if (extraThirtySeven != null) {
            stmt.bindString(80, extraThirtySeven);
        }

        String extraThirtyEight = entity.getExtraThirtyEight();
        if (extraThirtyEight != null) {
            // Parameter 81 is the last one, matching the 81 columns from ordinal 0 to 80.
            stmt.bindString(81, extraThirtyEight);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsItem entity) {
        // This overload takes Android's SQLiteStatement instead of greenDAO's DatabaseStatement
        // but binds the same values in the same order. A change to one must be made in both, or
        // the two statement paths would store different rows.
        stmt.clearBindings();

        String newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindString(1, newsId);
        }

        String columnId = entity.getColumnId();
        if (columnId != null) {
            stmt.bindString(2, columnId);
        }
        stmt.bindLong(3, entity.getCommentCount());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(5, source);
        }
        // Same status-to-ORDER_STATUS mapping as the DatabaseStatement overload, at parameter 6.
        stmt.bindLong(6, entity.getStatus());
        stmt.bindLong(7, entity.getSortOrder());

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(8, author);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(9, time);
        }

        String editor = entity.getEditor();
        if (editor != null) {
            stmt.bindString(10, editor);
        }

        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(11, keywords);
        }

        String brief = entity.getBrief();
        if (brief != null) {
            stmt.bindString(12, brief);
        }

        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(13, thumbnail);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(14, link);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(15, label);
        }

        String pubDate = entity.getPubDate();
        if (pubDate != null) {
            stmt.bindString(16, pubDate);
        }
        stmt.bindLong(17, entity.getType());

        String shareText = entity.getShareText();
        if (shareText != null) {
            stmt.bindString(18, shareText);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(19, category);
        }

        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(20, subtitle);
        }

        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(21, coverUrl);
        }

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(22, videoUrl);
        }
        stmt.bindLong(23, entity.getViewCount());

        String commentUrl = entity.getCommentUrl();
        if (commentUrl != null) {
            stmt.bindString(24, commentUrl);
        }

        String playUrl = entity.getPlayUrl();
        if (playUrl != null) {
            stmt.bindString(25, playUrl);
        }

        String thumbnailSmall = entity.getThumbnailSmall();
        if (thumbnailSmall != null) {
            stmt.bindString(26, thumbnailSmall);
        }

        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(27, channelName);
        }

        String shortTitle = entity.getShortTitle();
        if (shortTitle != null) {
            stmt.bindString(28, shortTitle);
        }

        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(29, iconUrl);
        }

        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(30, logoUrl);
        }
        stmt.bindLong(31, entity.getPageIndex());
        stmt.bindLong(32, entity.getLikeCount());

        String extraOne = entity.getExtraOne();
        if (extraOne != null) {
            stmt.bindString(33, extraOne);
        }

        String extraTwo = entity.getExtraTwo();
        if (extraTwo != null) {
            stmt.bindString(34, extraTwo);
        }
        stmt.bindLong(35, entity.isHot() ? 1L: 0L);

        String extraThree = entity.getExtraThree();
        if (extraThree != null) {
            stmt.bindString(36, extraThree);
        }

        String extraFour = entity.getExtraFour();
        if (extraFour != null) {
            stmt.bindString(37, extraFour);
        }

        String extraFive = entity.getExtraFive();
        if (extraFive != null) {
            stmt.bindString(38, extraFive);
        }

        String extraSix = entity.getExtraSix();
        if (extraSix != null) {
            stmt.bindString(39, extraSix);
        }

        String extraSeven = entity.getExtraSeven();
        if (extraSeven != null) {
            stmt.bindString(40, extraSeven);
        }

        String extraEight = entity.getExtraEight();
        if (extraEight != null) {
            stmt.bindString(41, extraEight);
        }

        String extraNine = entity.getExtraNine();
        if (extraNine != null) {
            stmt.bindString(42, extraNine);
        }

        String extraTen = entity.getExtraTen();
        if (extraTen != null) {
            stmt.bindString(43, extraTen);
        }

        String extraEleven = entity.getExtraEleven();
        if (extraEleven != null) {
            stmt.bindString(44, extraEleven);
        }

        String extraTwelve = entity.getExtraTwelve();
        if (extraTwelve != null) {
            stmt.bindString(45, extraTwelve);
        }

        String extraThirteen = entity.getExtraThirteen();
        if (extraThirteen != null) {
            stmt.bindString(46, extraThirteen);
        }

        String extraFourteen = entity.getExtraFourteen();
        if (extraFourteen != null) {
            stmt.bindString(47, extraFourteen);
        }

        String extraFifteen = entity.getExtraFifteen();
        if (extraFifteen != null) {
            stmt.bindString(48, extraFifteen);
        }

        String extraSixteen = entity.getExtraSixteen();
        if (extraSixteen != null) {
            stmt.bindString(49, extraSixteen);
        }

        String extraSeventeen = entity.getExtraSeventeen();
        if (extraSeventeen != null) {
            stmt.bindString(50, extraSeventeen);
        }
        stmt.bindLong(51, entity.getSortIndex());

        String extraEighteen = entity.getExtraEighteen();
        if (extraEighteen != null) {
            stmt.bindString(52, extraEighteen);
        }
        stmt.bindLong(53, entity.isVisible() ? 1L: 0L);
        stmt.bindLong(54, entity.isCommentEnabled() ? 1L: 0L);
        stmt.bindLong(55, entity.isPushed() ? 1L: 0L);
        // CACHE_TIME again comes from getTimestamp here, at parameter 56.
        stmt.bindLong(56, entity.getTimestamp());

        String extraNineteen = entity.getExtraNineteen();
        if (extraNineteen != null) {
            stmt.bindString(57, extraNineteen);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(58, content);
        }

        String extraTwenty = entity.getExtraTwenty();
        if (extraTwenty != null) {
            stmt.bindString(59, extraTwenty);
        }

        String extraTwentyOne = entity.getExtraTwentyOne();
        if (extraTwentyOne != null) {
            stmt.bindString(60, extraTwentyOne);
        }

        // A null favoriteCount stays unbound and is stored as NULL, as in the other overload.
        Long favoriteCount = entity.getFavoriteCount();
        if (favoriteCount != null) {
            stmt.bindLong(61, favoriteCount);
        }
        // POSITION is taken from getExtraTwentyTwo here too, at parameter 62.
        stmt.bindLong(62, entity.getExtraTwentyTwo());

        String extraTwentyThree = entity.getExtraTwentyThree();
        if (extraTwentyThree != null) {
            stmt.bindString(63, extraTwentyThree);
        }

        String extraTwentyFour = entity.getExtraTwentyFour();
        if (extraTwentyFour != null) {
            stmt.bindString(64, extraTwentyFour);
        }

        String extraTwentyFive = entity.getExtraTwentyFive();
        if (extraTwentyFive != null) {
            stmt.bindString(65, extraTwentyFive);
        }

        String extraTwentySix = entity.getExtraTwentySix();
        if (extraTwentySix != null) {
            stmt.bindString(66, extraTwentySix);
        }

        String extraTwentySeven = entity.getExtraTwentySeven();
        if (extraTwentySeven != null) {
            stmt.bindString(67, extraTwentySeven);
        }

        // The key again binds at 68; a null detailUrl leaves it NULL, which the key column
        // rejects.
        String detailUrl = entity.getDetailUrl();
        if (detailUrl != null) {
            stmt.bindString(68, detailUrl);
        }
        stmt.bindLong(69, entity.getFontSize());

        String extraTwentyEight = entity.getExtraTwentyEight();
        if (extraTwentyEight != null) {
            stmt.bindString(70, extraTwentyEight);
        }

        String extraTwentyNine = entity.getExtraTwentyNine();
        if (extraTwentyNine != null) {
            stmt.bindString(71, extraTwentyNine);
        }
        stmt.bindLong(72, entity.isFlagged() ? 1L: 0L);

        String extraThirty = entity.getExtraThirty();
        if (extraThirty != null) {
            stmt.bindString(73, extraThirty);
        }

        String extraThirtyOne = entity.getExtraThirtyOne();
        if (extraThirtyOne != null) {
            stmt.bindString(74, extraThirtyOne);
        }

        String extraThirtyTwo = entity.getExtraThirtyTwo();
        if (extraThirtyTwo != null) {
            stmt.bindString(75, extraThirtyTwo);
        }

        String extraThirtyThree = entity.getExtraThirtyThree();
        if (extraThirtyThree != null) {
            stmt.bindString(76, extraThirtyThree);
        }

        String extraThirtyFour = entity.getExtraThirtyFour();
        if (extraThirtyFour != null) {
            stmt.bindString(77, extraThirtyFour);
        }

        String extraThirtyFive = entity.getExtraThirtyFive();
        if (extraThirtyFive != null) {
            stmt.bindString(78, extraThirtyFive);
        }

        String extraThirtySix = entity.getExtraThirtySix();
        if (extraThirtySix != null) {
            stmt.bindString(79, extraThirtySix);
        }

        String extraThirtySeven = entity.getExtraThirtySeven();
        if (extraThirtySeven != null) {
            stmt.bindString(80, extraThirtySeven);
        }

        // Parameter 81, the last, matches extraThirtyEight in both overloads.
        String extraThirtyEight = entity.getExtraThirtyEight();
        if (extraThirtyEight != null) {
            stmt.bindString(81, extraThirtyEight);
        }
    }

    @Override
    protected final void attachEntity(NewsItem entity) {
        // Runs the base hook first, then gives the entity this DAO's session, which is null if the
        // one-argument constructor built the DAO.
        super.attachEntity(entity);
        entity.attachSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key column is ordinal 67, so it is read at offset + 67. Example: with offset 0 the
        // key is column 67; if a query puts 5 other columns before this table's, offset 5 reads
        // column 72.
        return cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67);
    }

    @Override
    public NewsItem readEntity(Cursor cursor, int offset) {
        // Arguments run in column order from 0 to 80 and must line up with the NewsItem
        // constructor's parameters, which Java matches only by position. Two neighbouring columns
        // of the same type swapped here would compile and fill the wrong fields. Nullable columns
        // give null for SQL NULL. Primitive columns are read directly because they are NOT NULL.
        // Booleans are true for any non-zero stored value, so a stored 2 reads as true.
        NewsItem entity = new NewsItem( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // newsId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // columnId
            cursor.getInt(offset + 2), // commentCount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // source
            cursor.getInt(offset + 5), // orderStatus
            cursor.getInt(offset + 6), // sortOrder
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // author
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // time
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // editor
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // keywords
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // brief
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // thumbnail
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // link
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // label
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // pubDate
            cursor.getInt(offset + 16), // type
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // shareText
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // category
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // subtitle
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // coverUrl
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // videoUrl
            cursor.getInt(offset + 22), // viewCount
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // commentUrl
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // playUrl
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // thumbnailSmall
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // channelName
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // shortTitle
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // iconUrl
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // logoUrl
            cursor.getInt(offset + 30), // pageIndex
            cursor.getInt(offset + 31), // likeCount
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // extraOne
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // extraTwo
            cursor.getShort(offset + 34) != 0, // hot
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // extraThree
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // extraFour
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // extraFive
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // extraSix
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // extraSeven
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // extraEight
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // extraNine
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // extraTen
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // extraEleven
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // extraTwelve
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // extraThirteen
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // extraFourteen
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // extraFifteen
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // extraSixteen
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // extraSeventeen
            cursor.getInt(offset + 50), // sortIndex
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // extraEighteen
            cursor.getShort(offset + 52) != 0, // visible
            cursor.getShort(offset + 53) != 0, // commentEnabled
            cursor.getShort(offset + 54) != 0, // pushed
            cursor.getLong(offset + 55), // cacheTime
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // extraNineteen
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // content
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // extraTwenty
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // extraTwentyOne
            cursor.isNull(offset + 60) ? null : cursor.getLong(offset + 60), // favoriteCount
            cursor.getInt(offset + 61), // position
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // extraTwentyThree
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // extraTwentyFour
            cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // extraTwentyFive
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // extraTwentySix
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // extraTwentySeven
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // detailUrl
            cursor.getInt(offset + 68), // fontSize
            cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // extraTwentyEight
            cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70), // extraTwentyNine
            cursor.getShort(offset + 71) != 0, // flagged
            cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72), // extraThirty
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // extraThirtyOne
            cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74), // extraThirtyTwo
            cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75), // extraThirtyThree
            cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76), // extraThirtyFour
            cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77), // extraThirtyFive
            cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78), // extraThirtySix
            cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79), // extraThirtySeven
            cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80) // extraThirtyEight
        );
        // The returned entity has no session yet; attaching it is left to the caller in the base
        // class.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewsItem entity, int offset) {
        // Overwrites all 81 fields of an entity the caller already holds, in the same column order
        // as the constructor above. This lets the base class refill an object in place instead of
        // creating a new one.
        entity.setNewsId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setColumnId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Primitive columns are read without an isNull check because the table declares them NOT
        // NULL.
        entity.setCommentCount(cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSource(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Column 5, ORDER_STATUS, goes back through setStatus, the counterpart of getStatus in
        // bindValues.
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setSortOrder(cursor.getInt(offset + 6));
        entity.setAuthor(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEditor(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setKeywords(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBrief(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setThumbnail(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLink(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLabel(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPubDate(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setType(cursor.getInt(offset + 16));
        entity.setShareText(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCategory(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSubtitle(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCoverUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVideoUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setViewCount(cursor.getInt(offset + 22));
        entity.setCommentUrl(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPlayUrl(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setThumbnailSmall(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setChannelName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setShortTitle(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setIconUrl(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setLogoUrl(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setPageIndex(cursor.getInt(offset + 30));
        entity.setLikeCount(cursor.getInt(offset + 31));
        entity.setExtraOne(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setExtraTwo(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // The column stores 1 or 0, and the comparison with 0 turns it back into a boolean.
        entity.setHot(cursor.getShort(offset + 34) != 0);
        entity.setExtraThree(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setExtraFour(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setExtraFive(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setExtraSix(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setExtraSeven(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setExtraEight(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setExtraNine(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setExtraTen(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setExtraEleven(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setExtraTwelve(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setExtraThirteen(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setExtraFourteen(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setExtraFifteen(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setExtraSixteen(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setExtraSeventeen(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setSortIndex(cursor.getInt(offset + 50));
        entity.setExtraEighteen(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setVisible(cursor.getShort(offset + 52) != 0);
        entity.setCommentEnabled(cursor.getShort(offset + 53) != 0);
        entity.setPushed(cursor.getShort(offset + 54) != 0);
        // Column 55, CACHE_TIME, goes back through setTimestamp as a long.
        entity.setTimestamp(cursor.getLong(offset + 55));
        entity.setExtraNineteen(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setContent(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setExtraTwenty(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setExtraTwentyOne(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        // The isNull check keeps a NULL favorite count as null instead of reading it as 0.
        entity.setFavoriteCount(cursor.isNull(offset + 60) ? null : cursor.getLong(offset + 60));
        // Column 61, POSITION, goes back through setExtraTwentyTwo.
        entity.setExtraTwentyTwo(cursor.getInt(offset + 61));
        entity.setExtraTwentyThree(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setExtraTwentyFour(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setExtraTwentyFive(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        entity.setExtraTwentySix(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setExtraTwentySeven(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        // Column 67 is the key; a row read back always has one, since the column is NOT NULL.
        entity.setDetailUrl(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setFontSize(cursor.getInt(offset + 68));
        entity.setExtraTwentyEight(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        entity.setExtraTwentyNine(cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70));
        // FLAGGED, column 71, is the last boolean column.
        entity.setFlagged(cursor.getShort(offset + 71) != 0);
        entity.setExtraThirty(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
        entity.setExtraThirtyOne(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        entity.setExtraThirtyTwo(cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74));
        entity.setExtraThirtyThree(cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75));
        entity.setExtraThirtyFour(cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76));
        entity.setExtraThirtyFive(cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77));
        entity.setExtraThirtySix(cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78));
        entity.setExtraThirtySeven(cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79));
        entity.setExtraThirtyEight(cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80));
     }

    @Override
    protected final String updateKeyAfterInsert(NewsItem entity, long rowId) {
        // The row id is ignored because the key is the text detailUrl, which is already on the
        // entity before the insert.
        return entity.getDetailUrl();
    }

    @Override
    public String getKey(NewsItem entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getDetailUrl();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewsItem entity) {
        // Expects a non-null entity. The base class's save() updates when detailUrl is set and
        // inserts when it is null.
        return entity.getDetailUrl() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that NewsItem entities can be updated through this
        // DAO.
        return true;
    }

}
