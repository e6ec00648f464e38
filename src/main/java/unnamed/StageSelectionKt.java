/*
 * Two composable UI functions that follow one pattern. Each computes dirty flags from its
 * arguments, runs or skips its body, and registers a restart block carrying the original
 * arguments. StageDaysContent resolves a StageDaysViewModel from the nearest store owner and
 * builds a SQL query for the given stage ids. It collects the rows as state and emits a column
 * with a heading and either one StageTitle button per stage or a notice. StageTitle draws a
 * rounded button coloured from the observed app theme, with DEFAULT_PRIMARY as the fallback.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.syvinor.AppColors;
import com.syvinor.R;
import com.syvinor.uwcore.ktx.objects.UWTheme;

import java.util.List;

import kotlin.jvm.functions.Function2;

public abstract class StageSelectionKt {
    /** Shows a "Select a day" heading and one entry per stage loaded for the given ids. */
    public static final void StageDaysContent(List stageIds, Function2 onSelect, ClickAction onClick, UiComposer composer, int changed) {
        UiComposerImpl m = (UiComposerImpl) composer;
        m.startRestartGroup(1508611863);
        // Each argument adds one of two bits: stageIds adds 4 if its instance changed, else 2;
        // onSelect adds 32 or 16; onClick adds 256 or 128. The bits are ORed onto the caller's
        // changed flags.
        int dirty = changed | (m.changedInstance(stageIds) ? 4 : 2) | (m.changedInstance(onSelect) ? 32 : 16) | (m.changedInstance(onClick) ? 256 : 128);
        // 0x93 is 147 (1+2+16+128). With changed 0 and no argument changed, dirty is 2|16|128 =
        // 146, so the second argument is false. Any changed argument or bit 1 makes it true.
        if (m.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ModelStoreOwner owner = (ModelStoreOwner) m.consume(LocalModelStoreOwner.LOCAL);
            // The owner is looked up from the local first. Only if that is missing is it found
            // from the current View's tree, in its own replace group.
            if (owner == null) {
                m.startReplaceGroup(1260197608);
                owner = ViewTreeOwners.findStoreOwner((View) m.consume(AndroidLocals.LOCAL_VIEW));
            } else {
                m.startReplaceGroup(1260196492);
            }
            m.end(false);
            // Without any owner, illegalState is called and the function returns before building
            // UI.
            if (owner == null) {
                Checks.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // Owners with defaults supply their own creation extras and factory. Other owners get
            // EmptyModelExtras and a provider from ModelProviders.create.
            boolean hasDefaults = owner instanceof DefaultFactoryOwner;
            ModelExtras defaultViewModelCreationExtras;
            if (hasDefaults) {
                defaultViewModelCreationExtras = ((DefaultFactoryOwner) owner).getDefaultViewModelCreationExtras();
            } else {
                defaultViewModelCreationExtras = EmptyModelExtras.INSTANCE;
            }
            ClassRef modelClass = ReflectionHolder.FACTORY.classRefOf(StageDaysViewModel.class);
            ModelProvider provider;
            if (hasDefaults) {
                ModelStore viewModelStore = owner.getViewModelStore();
                ModelFactory defaultViewModelProviderFactory = ((DefaultFactoryOwner) owner).getDefaultViewModelProviderFactory();
                provider = new ModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
            } else {
                provider = ModelProviders.create(owner, null, 6);
            }
            ModelProviderImpl providerImpl = provider.impl;
            String className = modelClass.getQualifiedName();
            // Local and anonymous classes have no qualified name, so they cannot form the store
            // key and are rejected.
            if (className == null) {
                Checks.illegalArgument("Local and anonymous classes can not be ViewModels");
                return;
            }
            // The key is the fixed default-key prefix plus the class name, so every call for the
            // same store owner asks for the same slot.
            StageDaysViewModel viewModel = (StageDaysViewModel) providerImpl.getModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
            StageDao stageDao = (StageDao) AppDatabases.getDatabase().stageDao;
            // One bound placeholder per requested stage id.
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT stages.* FROM stages INNER JOIN dayToStage ON stages.id = dayToStage.stageId INNER JOIN days ON days.id = dayToStage.dayId WHERE stages.id IN (");
            SqlUtil.appendPlaceholders(stageIds.size(), builder);
            // Rows are ordered by day date, then by stage sort, ascending.
            String query = builder.append(") ORDER BY days.date, stages.sort ASC").toString();
            // The flow reruns QueryCallable when any of the four listed tables change. The state
            // starts as EmptyItems.INSTANCE before the first result arrives.
            ValueState stagesState = ComposeHelpers.collectAsState(stageDao.database.getInvalidationTracker()
                    .createFlow(new String[]{"stageToDay", "days", "stages", "dayToStage"}, true, new QueryCallable(query, 3, stageIds, stageDao)),
                    EmptyItems.INSTANCE, m, 48);
            HorizontalAlign horizontalAlign = Alignments.HORIZONTAL_CENTER;
            UiModifier base = Modifiers.BASE;
            VerticalAlign verticalAlign = Alignments.VERTICAL_CENTER;
            // The column fills the width and wraps its height, aligned by verticalAlign.
            UiModifier modifier = SizeModifiers.fillMaxWidth(base.then(KtHelpers.areEqual(verticalAlign, verticalAlign) ? Modifiers.WRAP_HEIGHT_CENTER : KtHelpers.areEqual(verticalAlign, Alignments.VERTICAL_TOP) ? Modifiers.WRAP_HEIGHT_TOP : new WrapContentModifier(Axis.Vertical, new SharedLambda(verticalAlign, 15), verticalAlign)));
            ColumnPolicy defaultPolicy = ColumnPolicies.DEFAULT;
            boolean isStart = horizontalAlign.equals(Alignments.HORIZONTAL_START);
            EmptyMarker empty = RememberMarkers.EMPTY;
            ColumnPolicy policy;
            // A start-aligned column uses the shared default policy. Any other alignment gets a
            // ColumnPolicy remembered in the composer.
            if (isStart) {
                m.startReplaceGroup(-1446604504);
                m.end(false);
                policy = ColumnPolicies.DEFAULT;
            } else {
                m.startReplaceGroup(-1446550657);
                boolean arrangementChanged = m.changed(Arrangements.VERTICAL_DEFAULT);
                Object remembered = m.rememberedValue();
                // The policy is rebuilt only when the arrangement reports a change or nothing has
                // been remembered yet.
                if (arrangementChanged || remembered == empty) {
                    remembered = new ColumnPolicy(horizontalAlign);
                    m.updateRememberedValue(remembered);
                }
                policy = (ColumnPolicy) remembered;
                m.end(false);
            }
            // The composer's key hash is reduced to an int and later written to the node through
            // SET_KEY_HASH.
            int hashCode = Long.hashCode(m.compoundKeyHash);
            LocalsMap locals = m.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(m, modifier);
            NodeFactory factory = UiNodeOps.CONSTRUCTOR;
            m.startReusableNode();
            // While inserting, a new node is created from the factory. Otherwise the existing node
            // is reused, and the setters below update it in both cases.
            if (m.inserting) {
                m.createNode(factory);
            } else {
                m.useNode();
            }
            CoreHelpers.setValue(m, policy, UiNodeOps.SET_MEASURE_POLICY);
            CoreHelpers.setValue(m, locals, UiNodeOps.SET_LOCALS);
            CoreHelpers.setInt(m, hashCode, UiNodeOps.SET_KEY_HASH);
            NodeCallback onApply = UiNodeOps.ON_APPLY;
            SharedLambda applyLambda = new SharedLambda(onApply, 12);
            m.applyUpdate(NoValue.INSTANCE, applyLambda);
            CoreHelpers.setValue(m, materialized, UiNodeOps.SET_MODIFIER);
            long fontSize = KtHelpers.sp(20);
            TextWeight weight = TextWeight.STRONG;
            int primary_color = R.color.primary_color;
            ContextLocal contextLocal = AndroidLocals.LOCAL_CONTEXT;
            Context context = (Context) m.consume(contextLocal);
            ResourcesLocal resourcesLocal = AndroidLocals.LOCAL_RESOURCES;
            Resources resources = (Resources) m.consume(resourcesLocal);
            Resources.Theme theme = context.getTheme();
            ThreadLocal valueCache = ResourceHelpers.CACHE;
            // The primary colour comes from resources with the current context theme and is
            // converted to the long colour form that TextStyleSpec takes.
            long primaryColor = ComposeHelpers.colorOf(resources.getColor(primary_color, theme));
            TextStyleSpec style = new TextStyleSpec(primaryColor, fontSize, weight, 16777208);
            Texts.text("Select a day", new PaddingModifier(0.0F, 0.0F, 0.0F, 25.0F), 0L, 0L, 0L, 0L, 0, false, 0, 0, style, m, 54, 131068);
            // A non-empty list produces one StageTitle per StageWithDays. An empty list, including
            // the initial state, shows the unavailable notice instead.
            if (!((List) stagesState.getValue()).isEmpty()) {
                m.startReplaceGroup(140707048);
                for (StageWithDays stage : (List<StageWithDays>) stagesState.getValue()) {
                    // 0x380 == 256 means onClick was flagged changed, and 0x70 == 32 means
                    // onSelect was. Either of these, or a new stage instance, forces a fresh
                    // SelectionClick.
                    boolean invalid = (dirty & 0x380) == 256 | (dirty & 0x70) == 32 | m.changedInstance(stage);
                    Object remembered = m.rememberedValue();
                    if (invalid || remembered == empty) {
                        remembered = new SelectionClick(onClick, 6, onSelect, stage);
                        m.updateRememberedValue(remembered);
                    }
                    // 3120 is 2048+1024+32+16. In StageTitle these flags combine with onClick's
                    // own bit to decide whether its body can be skipped.
                    StageTitle((ClickAction) remembered, Modifiers.BASE, false, ComposableLambdas.remember(1069854284, new StageContentLambda(stage, 2, stagesState), m), m, 3120);
                }
                m.end(false);
            } else {
                m.startReplaceGroup(141899525);
                int primary_color1 = R.color.primary_color;
                Context context1 = (Context) m.consume(contextLocal);
                Texts.text("The days for this stage are currently not available.", null,
                        ComposeHelpers.colorOf(((Resources) m.consume(resourcesLocal)).getColor(primary_color1, context1.getTheme())), 0L, 0L, 0L, 0,
                        false, 0, 0, null, m, 6, 262138);
                m.end(false);
            }
            m.end(true);
        } else {
            m.skipToGroupEnd();
        }
        // A null scope means nothing here needs a restart. Otherwise the restart block re-invokes
        // this function with the same arguments and the original changed flags, not dirty.
        RestartScope scope = m.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new StageDaysRestart(stageIds, onSelect, onClick, changed, 1);
        }
    }

    /** A themed button holding the given content. */
    public static final void StageTitle(ClickAction onClick, UiModifier modifier, boolean enabled, ComposeLambda content, UiComposer composer, int changed) {
        UiComposerImpl m = (UiComposerImpl) composer;
        m.startRestartGroup(-84137621);
        // 0x180 always sets bits 128 and 256. onClick adds 4 if changed, else 2.
        int dirty = changed | (m.changedInstance(onClick) ? 4 : 2) | 0x180;
        // 0x493 is 1171. Called with 3120 and an unchanged onClick, dirty is 3506, and 3506 &
        // 0x493 = 1170, so the second argument is false. A changed onClick gives 1168 and is true.
        if (m.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Context context = (Context) m.consume(AndroidLocals.LOCAL_CONTEXT);
            AppContainer.Companion appState = AppContainer.Companion;
            ObservableValue themeData = AppContainer.getInstance().themeData;
            // Theme data is observed as state starting from its current value, so a theme change
            // recomposes the button.
            ValueState themeState = ComposeHelpers.collectAsState(themeData, themeData.getValue(), m, 0);
            UWTheme value = (UWTheme) themeState.getValue();
            // A null theme value falls back to AppColors.DEFAULT_PRIMARY. The colour list passed
            // to colors repeats the same choice.
            long primaryColor = value != null ? ComposeHelpers.colorOf(value.getPrimaryColor()) : ComposeHelpers.colorOf(AppColors.DEFAULT_PRIMARY);
            float defaultSize = ButtonStyles.DEFAULT_SIZE;
            long titleColor = ComposeHelpers.colorOf(context.getColor(R.color.title_text_color));
            UWTheme value1 = (UWTheme) themeState.getValue();
            // The third colour is DEFAULT at alpha 0.01 laid over the primary colour.
            ButtonColorSet colors = ButtonStyles.colors(value1 != null ? ComposeHelpers.colorOf(value1.getPrimaryColor()) : ComposeHelpers.colorOf(AppColors.DEFAULT_PRIMARY), titleColor,
                    ComposeHelpers.compositeOver(ColorValues.withAlpha(ColorValues.DEFAULT, 0.01F), primaryColor), m);
            ContentPadding padding = new ContentPadding(8.0F, 0.0F, 8.0F, 0.0F);
            // Only onClick's bits (dirty & 0xe) are forwarded, together with fixed flags for the
            // other arguments.
            Buttons.button(onClick, modifier, true, RoundedShapes.rounded(8.0F), colors, null, padding, ComposableLambdas.remember(-1808899205, new ButtonContentLambda(content, 1), m), m,
                    dirty & 0xe | 0x30c001b0);
            enabled = true;
        } else {
            m.skipToGroupEnd();
        }
        RestartScope scope = m.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new StageTitleRestart(onClick, modifier, enabled, content, changed);
        }
    }
}
