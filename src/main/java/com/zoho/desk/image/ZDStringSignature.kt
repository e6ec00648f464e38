package com.zoho.desk.image

import com.bumptech.glide.load.Key

import java.security.MessageDigest

/**
 * Glide signature from a string: loads of one model with different strings get different cache
 * keys.
 */
internal class ZDStringSignature(private val signature: String) : Key {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(signature.toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?) = other is ZDStringSignature && other.signature == signature

    override fun hashCode() = signature.hashCode()

    override fun toString() = "ZDStringSignature{signature=$signature}"
}
