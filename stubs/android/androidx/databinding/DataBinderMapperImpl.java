// Stand-in for a class the Android data binding compiler generates in each app: the root mapper
// that DataBindingUtil instantiates, which merges the app's own mapper (and through it the mappers
// of the modules it names). The runtime itself is the served
// androidx.databinding:databinding-runtime.
package androidx.databinding;

/** Root binder mapper of the app. */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.valnodor.healthinsurance.DataBinderMapperImpl());
    }
}
