/*
 * Decides overridability between two callables only when both are FunctionDescriptor2 with equal
 * names; every other pair gives UNKNOWN. Two static functions are OVERRIDABLE. A static function
 * paired with a non-static one is INCOMPATIBLE. Two non-static functions stay UNKNOWN.
 */
package unnamed;

public final class OverridabilityChecker implements OverridabilityStrategy {

    @Override
    public final OverrideResult getOverridability(CallableDescriptor superDescriptor, CallableDescriptor subDescriptor, ClassDescriptor reason) {
        if (!(subDescriptor instanceof FunctionDescriptor2) || !(superDescriptor instanceof FunctionDescriptor2))
            return OverrideResult.UNKNOWN;
        var subFunction = (FunctionDescriptor2) subDescriptor;
        var superFunction = (FunctionDescriptor2) superDescriptor;

        if (!KtHelpers.areEqual(subFunction.getName(), superFunction.getName()))
            return OverrideResult.UNKNOWN;

        boolean subIsStatic = DescriptorFlags.isStatic(subFunction);
        boolean superIsStatic = DescriptorFlags.isStatic(superFunction);

        // With both static the result is OVERRIDABLE. If only one is static, the else branch
        // returns INCOMPATIBLE.
        if (subIsStatic && superIsStatic)
            return OverrideResult.OVERRIDABLE;
        else if (subIsStatic || superIsStatic)
            return OverrideResult.INCOMPATIBLE;

        return OverrideResult.UNKNOWN;
    }

    @Override
    public final ConflictFilter getConflictFilter() {
        return ConflictFilter.BOTH;
    }
}
