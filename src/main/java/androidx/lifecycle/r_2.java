package androidx.lifecycle;

/** androidx.lifecycle.MutableLiveData under the name the code uses. */
public class r_2<T> extends MutableLiveData<T> {
    /** MutableLiveData.postValue. */
    public void k(T value) {
        postValue(value);
    }
}
