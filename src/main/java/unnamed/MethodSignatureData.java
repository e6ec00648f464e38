/*
 * Final-field value holder for a method's return type, value parameters, type parameters and
 * errors, with equals, hashCode and toString built over those four fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MethodSignatureData {
	public final KotlinType returnType;
    public final List valueParameters;
    public final ArrayList typeParameters;
    public final List errors;

    public MethodSignatureData(KotlinType returnType, List valueParameters,
            ArrayList typeParameters, List errors) {

        // getClass() throws NullPointerException on a null list, so valueParameters and errors
        // must be non-null; returnType and typeParameters are dereferenced later by equals and
        // hashCode.
        valueParameters.getClass();
        errors.getClass();
 
        this.returnType = returnType;
        this.valueParameters = valueParameters;
        this.typeParameters = typeParameters;
        this.errors = errors;
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof MethodSignatureData) {
				MethodSignatureData data = (MethodSignatureData) other;
				if (!this.returnType.equals(data.returnType)) {
					return false;
				}
				if (!Intrinsics.areEqual(this.valueParameters, data.valueParameters)) {
					return false;
				}
				if (!this.typeParameters.equals(data.typeParameters)) {
					return false;
				}
				if (!Intrinsics.areEqual(this.errors, data.errors)) {
					return false;
				}
				return true;
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// With component hashes 1, 2, 3 and 4 the steps give 961, 29853, 28691616 and finally
		// 28691620; 961 is 31 squared.
		int result = this.returnType.hashCode() * 961;
		result = (this.valueParameters.hashCode() + result) * 31;
		result = (this.typeParameters.hashCode() + result) * 961;
		return this.errors.hashCode() + result;
	}

	@Override
	public final String toString() {
		// receiverType and hasStableParameterNames are fixed text here, not fields.
		return "MethodSignatureData(returnType=" + this.returnType + ", receiverType=null, valueParameters=" +
				this.valueParameters + ", typeParameters=" + this.typeParameters +
				", hasStableParameterNames=false, errors=" + this.errors + ")";
	}
}
