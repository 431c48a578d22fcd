package velrato.android.common.structure.data.api.jsonModel;

import velrato.android.common.structure.data.BaseTable;

import java.util.List;

import rx.functions.Func1;

/**
 * Maps a list of JSON models to entities with the given table mapper, for use in Observable.map.
 */
public class JsonModelListMapper<JsonModelType, EntityType> implements Func1<List<JsonModelType>, List<EntityType>> {

    private final BaseTable.JsonMapper2<JsonModelType, EntityType> mapper;

    public JsonModelListMapper(BaseTable.JsonMapper2<JsonModelType, EntityType> mapper) {
        this.mapper = mapper;
    }

    @Override
    public List<EntityType> call(List<JsonModelType> jsonModels) {
        return mapper.fromJsonList(jsonModels);
    }
}
