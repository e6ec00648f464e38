/*
 * Pushes one field of a Model into a Presenter. The field is picked by the target index fixed at
 * construction, so one class can back several separate bindings.
 */
package unnamed;

public final class ConsumerAdapter implements ValueConsumer {

  public final int target;
  public final Model kind;

  public ConsumerAdapter(Model model, int target) {
    this.target = target;
    this.kind = model;
  }

  @Override
  public final void invoke(Object object) {
      int function = this.target;
      Model t = this.kind;
      Presenter presenter = (Presenter) object;
      // Indexes 0 to 8 each map to one presenter call, and cases 1 and 3 also pass the active
      // flag. Any other index, negatives included, falls to the default, which casts the
      // selection's value to Payload.
      switch (function) {
        case 0:
          presenter.setEnabled(t.enabled);
          return;
        case 1:
          {
            boolean active = t.active;
            presenter.onStateChanged(t.state, active);
            return;
          }
        case 2:
          presenter.setState(t.state);
          return;
        case 3:
          {
            boolean active = t.active;
            presenter.onReasonChanged(t.reason, active);
            return;
          }
        case 4:
          presenter.setMode(t.mode);
          return;
        case 5:
          presenter.setRunning(t.isRunning());
          return;
        case 6:
          presenter.setParameters(t.parameters);
          return;
        case 7:
          presenter.onErrorChanged(t.error);
          return;
        case 8:
          presenter.onError(t.error);
          return;
        default:
          presenter.setPayload((Payload) t.selection.value);
          return;
      }
    }
}
