/*
 * A contract type that exposes the shared companion instance as a constant.
 */
package unnamed;

public interface ConfigContract extends BaseContract {
    ContractCompanion COMPANION = ContractCompanion.INSTANCE;
}
