/*
 * Immutable value record describing a version mismatch for a class file: it holds the actual,
 * compiler, language and expected versions plus the file path and class id, and defines equality,
 * hashing and a readable string over all six fields.
 */
package unnamed;

public final class IncompatibleVersionErrorData {
    public final Object actualVersion;
    public final ClassIdentifier classId;
    public final Object compilerVersion;
    public final ClassVersion expectedVersion;
    public final String filePath;
    public final Object languageVersion;

    public IncompatibleVersionErrorData(Object actualVersion, Object compilerVersion, ClassVersion languageVersion, ClassVersion expectedVersion, String filePath, ClassIdentifier classId) {
        this.actualVersion = actualVersion;
        this.compilerVersion = compilerVersion;
        this.languageVersion = languageVersion;
        this.expectedVersion = expectedVersion;
        this.filePath = filePath;
        this.classId = classId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof IncompatibleVersionErrorData) {
                IncompatibleVersionErrorData that = (IncompatibleVersionErrorData) other;
                // compilerVersion and languageVersion go through CoreUtils.areEqual, while the
                // other four fields call equals on this object's values, so those four must be
                // non-null.
                return this.actualVersion.equals(that.actualVersion) && CoreUtils.areEqual(this.compilerVersion, that.compilerVersion) && CoreUtils.areEqual(this.languageVersion, that.languageVersion) && this.expectedVersion.equals(that.expectedVersion) && this.filePath.equals(that.filePath) && this.classId.equals(that.classId);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built as a multiply-by-31 chain in field order; a null compilerVersion or
        // languageVersion adds 0, PlatformUtils.hashStringScaled folds in filePath, and classId is
        // added last.
        int hashCode = this.actualVersion.hashCode() * 31;
        Object compiler = this.compilerVersion;
        int result = (hashCode + (compiler == null ? 0 : compiler.hashCode())) * 31;
        Object language = this.languageVersion;
        return this.classId.hashCode() + PlatformUtils.hashStringScaled((this.expectedVersion.hashCode() + ((result + (language != null ? language.hashCode() : 0)) * 31)) * 31, 31, this.filePath);
    }

    @Override
    public final String toString() {
        return "IncompatibleVersionErrorData(actualVersion=" + this.actualVersion + ", compilerVersion=" + this.compilerVersion + ", languageVersion=" + this.languageVersion + ", expectedVersion=" + this.expectedVersion + ", filePath=" + this.filePath + ", classId=" + this.classId + ")";
    }
}
