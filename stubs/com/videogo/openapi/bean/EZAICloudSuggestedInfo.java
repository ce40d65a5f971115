/*
 * Stand-in for the camera SDK's bean of the AI cloud-storage panel's suggestions: the welcome
 * title and text, suggested questions (keywords) and action tags (a question, or a menu of them).
 */
package com.videogo.openapi.bean;

import com.videogo.openapi.annotation.Serializable;

import java.util.List;

public class EZAICloudSuggestedInfo {

    @Serializable(name = "titleName")
    private String titleName;
    @Serializable(name = "messageContent")
    private String messageContent;
    private List<KeywordItem> searchKeywordList;
    private List<ActionItem> actionList;

    public String getTitleName() {
        return titleName;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public List<KeywordItem> getSearchKeywordList() {
        return searchKeywordList;
    }

    public void setSearchKeywordList(List<KeywordItem> searchKeywordList) {
        this.searchKeywordList = searchKeywordList;
    }

    public List<ActionItem> getActionList() {
        return actionList;
    }

    public void setActionList(List<ActionItem> actionList) {
        this.actionList = actionList;
    }

    /** A suggested question: its keyword and the text it asks. */
    public static class KeywordItem {
        @Serializable(name = "keyword")
        private String keyword;
        @Serializable(name = "messageContent")
        private String messageContent;

        public String getKeyword() {
            return keyword;
        }

        public String getMessageContent() {
            return messageContent;
        }
    }

    /** An action tag: its name and the question it asks, or its children's menu. */
    public static class ActionItem {
        @Serializable(name = "actionName")
        private String actionName;
        @Serializable(name = "messageContent")
        private String messageContent;
        private List<ActionItem> children;

        public String getActionName() {
            return actionName;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public List<ActionItem> getChildren() {
            return children;
        }

        public void setChildren(List<ActionItem> children) {
            this.children = children;
        }
    }
}
