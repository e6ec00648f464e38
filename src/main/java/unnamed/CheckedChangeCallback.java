package unnamed;

import android.widget.CompoundButton;

import com.syvinor.databinding.LvItemFilterStageBindingImpl;

/** A bound switch's listener: hands the change to its binding with the switch's source id. */
public final class CheckedChangeCallback implements CompoundButton.OnCheckedChangeListener {
    public final LvItemFilterStageBindingImpl binding;
    public final int sourceId;

    public CheckedChangeCallback(LvItemFilterStageBindingImpl binding, int sourceId) {
        this.binding = binding;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        binding._internalCallbackOnCheckedChanged(sourceId, button, checked);
    }
}
