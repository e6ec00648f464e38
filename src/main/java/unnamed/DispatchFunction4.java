/*
 * Serves as many unrelated lambdas in one Function1: invoke picks its behaviour from the caseId
 * fixed at construction and casts the argument to whatever that case needs. Some cases query or
 * clear database tables through a DatabaseConnection. Others register hooks and interceptors on a
 * plugin builder or request, convert between string and NameKey forms of keys and entries, or do
 * small text and content checks. Each database case prepares one statement and closes it in
 * finally. Any throwable raised inside invoke leaves it unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.syvinor.uwcore.ktx.database.entities.Artist;
import com.syvinor.uwcore.ktx.database.entities.Day;
import com.syvinor.uwcore.ktx.database.entities.Gallery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class DispatchFunction4 implements Function1 {
    /**
     * Selects the switch branch in invoke. Values 0 to 28 have their own cases, and any other int
     * falls to the default branch, which expects a Request.
     */
    public final int caseId;

    /**
     * The FilterSpec argument is ignored, and this constructor always selects case 3, which
     * answers false.
     */
    public DispatchFunction4(FilterSpec spec) {
        caseId = 3;
    }

    public DispatchFunction4(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object p0) {
        try {
            int caseId = this.caseId;
            switch (caseId) {
                case 0: {
                    DatabaseConnection _connection = (DatabaseConnection) p0;
                    // Case 0 reads every artist row, ordered by name, into a list of Artist
                    // objects.
                    DatabaseStatement statement = _connection.prepare("SELECT * FROM artists ORDER BY name ASC");
                    try {
                        // Column indexes are resolved once by name before the loop, so each row is
                        // then read by position.
                        int idIndex = CatchKt.getColumnIndexOrThrow(statement, "id");
                        int appleMusicIndex = CatchKt.getColumnIndexOrThrow(statement, "appleMusic");
                        int facebookIndex = CatchKt.getColumnIndexOrThrow(statement, "facebook");
                        int imageIndex = CatchKt.getColumnIndexOrThrow(statement, "image");
                        int instagramIndex = CatchKt.getColumnIndexOrThrow(statement, "instagram");
                        int logoIndex = CatchKt.getColumnIndexOrThrow(statement, "logo");
                        int nameIndex = CatchKt.getColumnIndexOrThrow(statement, "name");
                        int soundcloudIndex = CatchKt.getColumnIndexOrThrow(statement, "soundcloud");
                        int spotifyIndex = CatchKt.getColumnIndexOrThrow(statement, "spotify");
                        int twitterIndex = CatchKt.getColumnIndexOrThrow(statement, "twitter");
                        int videoIdIndex = CatchKt.getColumnIndexOrThrow(statement, "videoId");
                        int websiteIndex = CatchKt.getColumnIndexOrThrow(statement, "website");
                        int youtubeIndex = CatchKt.getColumnIndexOrThrow(statement, "youtube");
                        // An empty table gives an empty list, never null.
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            // The id column is read as a long and narrowed to int.
                            int id = (int) statement.getLong(idIndex);
                            String appleMusic = statement.isNull(appleMusicIndex) ? null : statement.getText(appleMusicIndex);
                            String facebook = statement.isNull(facebookIndex) ? null : statement.getText(facebookIndex);
                            String image = statement.isNull(imageIndex) ? null : statement.getText(imageIndex);
                            String instagram = statement.isNull(instagramIndex) ? null : statement.getText(instagramIndex);
                            String logo = statement.isNull(logoIndex) ? null : statement.getText(logoIndex);
                            // The name column is the only text column read without an isNull
                            // check, so it is taken as present; the other eleven text columns
                            // become null when NULL.
                            String name = statement.getText(nameIndex);
                            String soundcloud = statement.isNull(soundcloudIndex) ? null : statement.getText(soundcloudIndex);
                            String spotify = statement.isNull(spotifyIndex) ? null : statement.getText(spotifyIndex);
                            String twitter = statement.isNull(twitterIndex) ? null : statement.getText(twitterIndex);
                            String videoId = statement.isNull(videoIdIndex) ? null : statement.getText(videoIdIndex);
                            String website = statement.isNull(websiteIndex) ? null : statement.getText(websiteIndex);
                            String youtube = statement.isNull(youtubeIndex) ? null : statement.getText(youtubeIndex);
                            Artist artist = new Artist(id, appleMusic, facebook, image, instagram, logo, name, soundcloud, spotify, twitter, videoId, website, youtube);
                            arrayList.add(artist);
                        }
                        return arrayList;
                    } finally {
                        // Closing in finally releases the statement even when a column lookup or
                        // row read throws.
                        statement.close();
                    }
                }
                case 1:
                    // Case 1 returns the character count of the argument, boxed as an Integer.
                    return Integer.valueOf(((CharSequence) p0).length());
                case 2: {
                    PluginBuilder versionBuilder = (PluginBuilder) p0;
                    // Case 2 copies the config's provider entries into a mutable list and stores
                    // that list on the client attributes under REQUEST_PHASE.
                    List providers = CollectionsKt.toMutableList(((VersionConfig) versionBuilder.config).entries);
                    versionBuilder.client.attributes.set(VersionPlugin.REQUEST_PHASE, providers);
                    SharedState state = new SharedState();
                    ReflectionFactory reflection = ClassReferenceFactory.FACTORY;
                    KClassRef mapClass = reflection.getOrCreateKotlinClass(Map.class);
                    TypeImpl typeImpl = null;
                    // Building the full Map of ProviderId to int type may fail. The failure is
                    // swallowed and typeImpl stays null, so the TypeInfo then carries only the Map
                    // class.
                    try {
                        KTypeProjection companion = KTypeProjection.COMPANION;
                        KTypeProjection[] projections = {CollectionsHelper.invariant(ClassReferenceFactory.classOf(ProviderId.class)), CollectionsHelper.invariant(ClassReferenceFactory.classOf(int.class))};
                        typeImpl = reflection.resolveType(reflection.typeOf(reflection.getOrCreateKotlinClass(Map.class), Arrays.asList(projections), false));
                    } catch (Throwable unused) {
                    }
                    TypeInfo typeInfo = new TypeInfo(mapClass, typeImpl);
                    Key attributeKey = new Key("ProviderVersionAttributeKey", typeInfo);
                    // Both hooks get the same providers list, SharedState and attribute key, so
                    // the request hook and the response hook work on one shared attribute per
                    // invocation.
                    VersionRequestHook requestHook = new VersionRequestHook(providers, state, attributeKey, null);
                    versionBuilder.on(Dispatchers.REQUEST_HOOK, requestHook);
                    VersionResponseHook responseHook = new VersionResponseHook(versionBuilder, providers, state, attributeKey, null);
                    versionBuilder.on(ResponseHooks.RESPONSE_HOOK, responseHook);
                    return Unit.INSTANCE;
                }
                // Cases 3 and 4 use the interceptor only for the cast and answer a constant: false
                // for case 3 and true for case 4.
                case 3: {
                    ResponseInterceptor it = (ResponseInterceptor) p0;
                    return Boolean.FALSE;
                }
                case 4: {
                    ResponseInterceptor it = (ResponseInterceptor) p0;
                    return Boolean.TRUE;
                }
                case 5: {
                    // Case 5 registers a call handler and a send handler on two separate hook
                    // points of the builder.
                    PluginBuilder hookBuilder = (PluginBuilder) p0;
                    OnCallHandler callHandler = new OnCallHandler(null);
                    hookBuilder.on(MultiUtility.instanceOne, callHandler);
                    OnSendHandler sendHandler = new OnSendHandler(null);
                    hookBuilder.on(Builder.CALL_HOOK, sendHandler);
                    return Unit.INSTANCE;
                }
                case 6: {
                    // Cases 6 and 13 only cast the argument, to Track and to Event, and return
                    // Unit; an argument of the wrong type ends in ClassCastException.
                    Track track = (Track) p0;
                    return Unit.INSTANCE;
                }
                case 7:
                    // Case 7 hands the event to EventDispatcher and returns Unit.
                    EventDispatcher.dispatch((Event) p0);
                    return Unit.INSTANCE;
                case 8: {
                    // Cases 8 and 9 convert map entries in opposite directions. Case 8 unwraps a
                    // NameKey key to its name string, and case 9 wraps a string key in a new
                    // NameKey. Both keep the value and pass 0 as the middle MapEntry argument.
                    Map.Entry entry = (Map.Entry) p0;
                    String name = ((NameKey) entry.getKey()).name;
                    Object value = entry.getValue();
                    return new MapEntry(name, 0, value);
                }
                case 9: {
                    Map.Entry entry = (Map.Entry) p0;
                    String rawName = (String) entry.getKey();
                    NameKey nameKey = new NameKey(rawName);
                    Object value = entry.getValue();
                    return new MapEntry(nameKey, 0, value);
                }
                case 10: {
                    // Cases 10 and 11 do the same conversion for a bare key: case 10 turns a
                    // NameKey into its name, and case 11 turns a name into a NameKey.
                    NameKey nameKey = (NameKey) p0;
                    return nameKey.name;
                }
                case 11: {
                    String name = (String) p0;
                    NameKey nameKey = new NameKey(name);
                    return nameKey;
                }
                case 12: {
                    JsonSerializer serializer = (JsonSerializer) p0;
                    // Case 12 returns the length of the serializer's text, autoboxed to Integer.
                    return serializer.text.length();
                }
                case 13: {
                    Event event = (Event) p0;
                    return Unit.INSTANCE;
                }
                case 14: {
                    // Cases 14 and 15 never return. An argument that is not a Scope fails the
                    // cast, and a Scope reaches the explicit throw, both as ClassCastException.
                    Scope scope = (Scope) p0;
                    throw new ClassCastException();
                }
                case 15: {
                    Scope scope = (Scope) p0;
                    throw new ClassCastException();
                }
                case 16: {
                    PluginBuilder callBuilder = (PluginBuilder) p0;
                    // Case 16 passes the config's handler list and key set to a send hook and a
                    // response hook, in swapped argument order for the second.
                    CallConfig callConfig = (CallConfig) callBuilder.config;
                    ArrayList handlers = callConfig.handlers;
                    Set keys = callConfig.keys;
                    CallSendHook sendHook = new CallSendHook(handlers, keys, callBuilder, null);
                    callBuilder.on(Builder.SEND_HOOK, sendHook);
                    CallResponseHook responseHook = new CallResponseHook(keys, handlers, callBuilder, null);
                    callBuilder.on(MultiUtility.instanceTwentyTwo, responseHook);
                    return Unit.INSTANCE;
                }
                case 17: {
                    Rendered response = (Rendered) p0;
                    // Case 17 returns the string form of the rendered value.
                    return response.value.toString();
                }
                case 18: {
                    Content responseData = (Content) p0;
                    // Cases 18 and 23 narrow the content to one subtype, TextContent for case 18
                    // and ChannelContent for case 23, and return null for anything else.
                    return responseData instanceof TextContent ? (TextContent) responseData : null;
                }
                case 19: {
                    Map.Entry entry = (Map.Entry) p0;
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    // Case 19 formats an entry as the key, then " : ", then the value. An Object[]
                    // value is expanded with Arrays.toString, so key "ids" with {1, 2} gives "ids
                    // : [1, 2]"; other values use their own toString.
                    StringBuilder builder = StringHelper.newBuilder(key, " : ");
                    if (value instanceof Object[]) {
                        value = Arrays.toString((Object[]) value);
                    }
                    return builder.append(value).toString();
                }
                case 20: {
                    DatabaseConnection _connection = (DatabaseConnection) p0;
                    // Case 20 loads all days ordered by date; the stored longs are turned into
                    // Dates as epoch milliseconds.
                    DatabaseStatement statement = _connection.prepare("SELECT * FROM days ORDER BY date ASC");
                    try {
                        int idIndex = CatchKt.getColumnIndexOrThrow(statement, "id");
                        int dateIndex = CatchKt.getColumnIndexOrThrow(statement, "date");
                        int startTimeIndex = CatchKt.getColumnIndexOrThrow(statement, "startTime");
                        int endTimeIndex = CatchKt.getColumnIndexOrThrow(statement, "endTime");
                        ArrayList arrayList = new ArrayList();
                        for (; statement.step(); ) {
                            int id = (int) statement.getLong(idIndex);
                            Long dateValue = null;
                            // The date column is required: a NULL date throws
                            // IllegalStateException and aborts the whole query, while a NULL
                            // startTime or endTime just becomes a null Date.
                            if (!statement.isNull(dateIndex)) {
                                dateValue = Long.valueOf(statement.getLong(dateIndex));
                            }
                            Date date = dateValue != null ? new Date(dateValue.longValue()) : null;
                            if (date == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            Long startValue = null;
                            if (!statement.isNull(startTimeIndex)) {
                                startValue = Long.valueOf(statement.getLong(startTimeIndex));
                            }
                            Date startTime = startValue != null ? new Date(startValue.longValue()) : null;
                            Long endValue = null;
                            if (!statement.isNull(endTimeIndex)) {
                                endValue = Long.valueOf(statement.getLong(endTimeIndex));
                            }
                            Date endTime = endValue != null ? new Date(endValue.longValue()) : null;
                            Day day = new Day(id, date, startTime, endTime);
                            arrayList.add(day);
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
                case 21: {
                    DatabaseConnection _connection = (DatabaseConnection) p0;
                    // Case 21 removes every row of dayToPerformance with a single step of the
                    // DELETE statement.
                    DatabaseStatement statement = _connection.prepare("DELETE FROM dayToPerformance");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 22: {
                    PluginBuilder hookBuilder = (PluginBuilder) p0;
                    // Case 22 adds one default interceptor to the client's send pipeline at the
                    // BEFORE_DEFAULT phase.
                    Phase phase = ChainStage.BEFORE_DEFAULT;
                    DefaultInterceptor interceptor = new DefaultInterceptor(null);
                    hookBuilder.client.sendPipeline.intercept(phase, interceptor);
                    return Unit.INSTANCE;
                }
                case 23: {
                    Content responseData = (Content) p0;
                    return responseData instanceof ChannelContent ? (ChannelContent) responseData : null;
                }
                case 24: {
                    RequestContext requestInfo = (RequestContext) p0;
                    // Case 24 ignores the request context and always answers Dispatchers.DEFAULT.
                    return Dispatchers.DEFAULT;
                }
                case 25: {
                    DatabaseConnection _connection = (DatabaseConnection) p0;
                    // Case 25 reads galleries ordered by name; as in the artist query, the name
                    // column is read without a NULL check.
                    DatabaseStatement statement = _connection.prepare("SELECT * FROM galleries ORDER BY name ASC");
                    try {
                        int idIndex = CatchKt.getColumnIndexOrThrow(statement, "id");
                        int nameIndex = CatchKt.getColumnIndexOrThrow(statement, "name");
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            int id = (int) statement.getLong(idIndex);
                            String name = statement.getText(nameIndex);
                            Gallery gallery = new Gallery(id, name);
                            arrayList.add(gallery);
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
                case 26:
                    // Notifies every registered listener while holding the shared lock.
                    synchronized (Listeners.LOCK) {
                        List listeners = Listeners.LIST;
                        int count = ((Collection) listeners).size();
                        // Listeners are called by index in list order, and each one receives the
                        // same argument.
                        for (int n = 0; n < count; ++n) {
                            ((Function1) listeners.get(n)).invoke(p0);
                        }
                    }
                    return Unit.INSTANCE;
                case 27: {
                    RegexMatch match = (RegexMatch) p0;
                    // Case 27 returns the last character of the whole match. It takes the length
                    // minus the smaller of 1 and the length, so "abc" gives substring(2) = "c" and
                    // an empty match gives substring(0) = "".
                    String group = ((MatcherRegexMatch) match).matcher.group();
                    int length = group.length();
                    return group.substring(length - (1 > length ? length : 1));
                }
                case 28: {
                    PluginBuilder filterBuilder = (PluginBuilder) p0;
                    // Case 28 copies the include and exclude collections into lists and registers
                    // four hooks: the enabled flag at setup, include on responses, and exclude on
                    // both the receive hook and the send hook.
                    FilterConfig params = (FilterConfig) filterBuilder.config;
                    List include = CollectionsKt.toList(params.include);
                    List exclude = CollectionsKt.toList(params.exclude);
                    boolean enabled = params.enabled;
                    EnableHook enableHook = new EnableHook(enabled, null);
                    filterBuilder.on(DispatchHelper.SETUP_HOOK, enableHook);
                    IncludeHook includeHook = new IncludeHook(include, null);
                    filterBuilder.on(ResponseHooks.RESPONSE_HOOK, includeHook);
                    ExcludeHook excludeHook = new ExcludeHook(exclude, null);
                    filterBuilder.on(ResponseHooks.RECEIVE_HOOK, excludeHook);
                    ExcludeSendHook excludeSendHook = new ExcludeSendHook(exclude, null);
                    filterBuilder.on(DispatchHelper.SEND_HOOK, excludeSendHook);
                    return Unit.INSTANCE;
                }
                default: {
                    // Any other caseId treats the argument as a Request. It adds a render
                    // interceptor to the request pipeline, then adds the parse interceptor and the
                    // fallback interceptor to the same parse phase of the response pipeline, in
                    // that order.
                    Request request = (Request) p0;
                    AtomicIntegerFieldUpdater closedUpdater = Request.CLOSED;
                    Logger logger = DefaultTransformersLog.LOGGER;
                    RenderInterceptor interceptor = new RenderInterceptor(null);
                    request.requestPipeline.intercept(ChainStage.RENDER, interceptor);
                    Pipeline postProcessChain = request.responsePipeline;
                    Phase parsePhase = ChainStage.PARSE_GROUP2;
                    ParseInterceptor parseInterceptor = new ParseInterceptor(request, null);
                    postProcessChain.intercept(parsePhase, parseInterceptor);
                    FallbackParseInterceptor fallbackInterceptor = new FallbackParseInterceptor(null);
                    postProcessChain.intercept(parsePhase, fallbackInterceptor);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only lets invoke end without a
            // return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, which keeps invoke free of a throws
        // clause.
        throw (T) thrown;
    }
}
