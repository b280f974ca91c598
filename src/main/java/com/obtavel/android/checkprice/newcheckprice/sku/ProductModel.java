/*
 * Keeps the attribute groups and the stock table as final collections that start empty. There are
 * no setters, so callers fill both in place through the getters. The click listener builds a key
 * from the picked member ids and reads the sku's stock from productStocks.
 */
package com.obtavel.android.checkprice.newcheckprice.sku;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The skus of a product: its attribute groups (rows of members to pick from) and the sku of each
 * composite key (member ids joined by '_', in row order).
 */
public class ProductModel {
    private final List<AttributesEntity> attributes = new ArrayList<>();
    /**
     * Keys are strings and must match exactly. For members 12 and 7 in rows one and two the key is
     * "12_7", while "7_12" is a different entry.
     */
    private final Map<String, BaseSkuModel> productStocks = new HashMap<>();

    public List<AttributesEntity> getAttributes() {
        return attributes;
    }

    public Map<String, BaseSkuModel> getProductStocks() {
        return productStocks;
    }

    /**
     * An attribute group, such as colour or memory, and its members.
     */
    public static class AttributesEntity {
        private String name;
        /**
         * Created empty and never replaced, so a group always returns a list, possibly empty,
         * never null.
         */
        private final List<AttributeMembersEntity> attributeMembers = new ArrayList<>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AttributeMembersEntity> getAttributeMembers() {
            return attributeMembers;
        }

        /**
         * One value of a group. status is 0 selectable, 1 selected, 2 out of stock.
         */
        public static class AttributeMembersEntity {
            private int attributeGroupId;
            /**
             * Keys are built from these int ids, so two members with the same id in different
             * groups give the same key part.
             */
            private int attributeMemberId;
            private String picUnique;
            private String groupName;
            private String name;
            /**
             * Starts at 0 for every new member, so all values show as selectable until a click
             * recomputes them.
             */
            private int status;

            public int getAttributeGroupId() {
                return attributeGroupId;
            }

            public void setAttributeGroupId(int attributeGroupId) {
                this.attributeGroupId = attributeGroupId;
            }

            public int getAttributeMemberId() {
                return attributeMemberId;
            }

            public void setAttributeMemberId(int attributeMemberId) {
                this.attributeMemberId = attributeMemberId;
            }

            public String getPicUnique() {
                return picUnique;
            }

            public void setPicUnique(String picUnique) {
                this.picUnique = picUnique;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
