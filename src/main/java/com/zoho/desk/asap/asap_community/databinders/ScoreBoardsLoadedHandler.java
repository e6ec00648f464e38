/*
 * Turns a loaded score boards response into list rows. Each board is appended to the binder's
 * current list, keyed by its position, and then the binder's onDataLoaded hook and onResult are
 * called. A null response, null data or empty data does nothing, so neither callback fires in
 * those cases.
 */
package com.zoho.desk.asap.asap_community.databinders;

import com.zoho.desk.asap.api.response.ASAPScoreBoard;
import com.zoho.desk.asap.api.response.ASAPScoreBoards;
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData;

import unnamed.CollectionUtils2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Unit;

public final class ScoreBoardsLoadedHandler extends Lambda implements Function1 {
    public final ScoreBoardListBinder listBinder;
    public final Function1 onResult;

    public ScoreBoardsLoadedHandler(ScoreBoardListBinder scoreBoardListBinder, Function1 function1) {
        super(1);
        this.listBinder = scoreBoardListBinder;
        this.onResult = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        ASAPScoreBoards scoreBoards = (ASAPScoreBoards) obj;
        if ((scoreBoards != null ? scoreBoards.getData() : null) != null && !scoreBoards.getData().isEmpty()) {
            int index = 0;
            for (Object item : scoreBoards.getData()) {
                int nextIndex = index + 1;
                // The index goes negative only if the int counter wraps past its maximum, and in
                // that case an index overflow is thrown.
                if (index < 0) {
                    CollectionUtils2.throwIndexOverflow();
                    throw null;
                }
                ASAPScoreBoard scoreBoard = (ASAPScoreBoard) item;
                // Rows are appended rather than replaced, so on a first load of three boards the
                // keys are "0", "1" and "2".
                this.listBinder.getCurrentListData().add(new ZPlatformContentPatternData(String.valueOf(index), scoreBoard, null, null, 12,null));
                index = nextIndex;
            }
            this.listBinder.onDataLoaded.invoke();
            this.onResult.invoke(this.listBinder.getCurrentListData());
        }
        return Unit.INSTANCE;
    }
}
