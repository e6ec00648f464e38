/*
 * Immutable value pairing an action's name with a drawable resource id and a string resource id.
 * Equality, hashing and the text form all use those three fields, so two instances with the same
 * values act as the same key in sets and maps.
 */
package com.zoho.desk.asap.common.utils;

import unnamed.DataClassToString;
import unnamed.hu1;

public final class AssetActionData {
    public final int drawableRes;
    public final String name;
    public final int stringRes;

    public AssetActionData(int drawableRes, int stringRes, String name) {
        this.name = name;
        this.drawableRes = drawableRes;
        this.stringRes = stringRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only when name, drawableRes and stringRes all match. name must not be null,
        // because it is dereferenced directly.
        if (obj instanceof AssetActionData) {
            AssetActionData assetActionData = (AssetActionData) obj;
            if (!this.name.equals(assetActionData.name) || this.drawableRes != assetActionData.drawableRes || this.stringRes != assetActionData.stringRes) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // hashCode also dereferences name. The name hash is multiplied by 31 and combined with
        // drawableRes through hu1.b, and then the stringRes hash is added, so equal instances hash
        // alike.
        int hashCode = this.name.hashCode();
        return Integer.hashCode(this.stringRes) + hu1.b(this.drawableRes, hashCode * 31, 31);
    }

    @Override
    public final String toString() {
        // Output starts with the class name and lists name, drawableRes and stringRes in that
        // order.
        StringBuilder sb = new StringBuilder("AssetActionData(name=");
        sb.append(this.name);
        sb.append(", drawableRes=");
        sb.append(this.drawableRes);
        sb.append(", stringRes=");
        return DataClassToString.i(this.stringRes, ")", sb);
    }
}
