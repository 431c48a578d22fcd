package velrato.android.common.structure.data.transform;

import java.util.List;

import rx.functions.Func1;

/**
 * Extracts the first element of a list. Returns null when the list is empty.
 *
 * @param <ListType> The type of the list elements.
 */
public class FirstElementMapper<ListType> implements Func1<List<ListType>, ListType> {

    @Override
    public ListType call(List<ListType> list) {
        // The list itself must not be null. Callers must handle a null result for an empty list.
        return list.isEmpty() ? null : list.get(0);
    }
}
