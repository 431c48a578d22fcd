package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition;

import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model.BodyCompositionItem;
import rx.h;

public class BodyCompositionHolder {

    /**
     * Static, so every holder shares this one subject, even instances made without getInstance.
     */
    private static final rx.f.a_2<BodyCompositionItem> subject = rx.f.a_2.c();

    private static BodyCompositionHolder instance;
    /**
     * Created lazily on the first call and reused after that.
     */
    public static BodyCompositionHolder getInstance() {
        if (instance == null) {
            instance = new BodyCompositionHolder();
        }
        return instance;
    }

    public void emit(BodyCompositionItem item) {
        subject.a(item);
    }

    public h subscribe(rx.b.b_2<BodyCompositionItem> action) {
        return subject.b(rx.a.b.a_2.a()).a(rx.a.b.a_2.a()).a(action);
    }

}
