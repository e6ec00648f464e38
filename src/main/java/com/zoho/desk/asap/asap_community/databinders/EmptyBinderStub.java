/*
 * Declares an empty final class with no members of its own.
 */
package com.zoho.desk.asap.asap_community.databinders;

public final class EmptyBinderStub {
}
