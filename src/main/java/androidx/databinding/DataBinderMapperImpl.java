package androidx.databinding;

/** Written by hand: the data binding compiler generates this class in every app. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.braberel.appdemand.DataBinderMapperImpl());
    }
}
