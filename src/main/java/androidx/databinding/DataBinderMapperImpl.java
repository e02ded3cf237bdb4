/*
 * Merges the app package's binding mapper into MergedDataBinderMapper so layout ids resolve to
 * bindings.
 */
package androidx.databinding;

/** Generated per app by the data-binding compiler, which this build does not run; DataBindingUtil loads it by name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zalvevia.app.DataBinderMapperImpl());
    }
}
