/*
 * Modes for the feedback form shown on an article dislike, each carrying its lowercase string key.
 */
package com.zoho.desk.asap.api.util

enum class ArticleFeedbackFormOnDislike(val key: String) {
    HIDE("hide"),
    SHOW("show"),
    ANONYMOUS("anonymous"),
}
