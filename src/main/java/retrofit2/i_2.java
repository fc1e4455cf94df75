package retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/** retrofit2.Converter under the name the code uses. */
public interface i_2<F, T> extends Converter<F, T> {

    /** Converter.Factory handing on to a real factory. */
    class a_2 extends Converter.Factory {
        private final Converter.Factory real;

        protected a_2(Converter.Factory real) {
            this.real = real;
        }

        @Override
        public Converter<okhttp3.ResponseBody, ?> responseBodyConverter(Type type,
                Annotation[] annotations, Retrofit retrofit) {
            return real.responseBodyConverter(type, annotations, retrofit);
        }

        @Override
        public Converter<?, okhttp3.RequestBody> requestBodyConverter(Type type,
                Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            return real.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }

        @Override
        public Converter<?, String> stringConverter(Type type, Annotation[] annotations,
                Retrofit retrofit) {
            return real.stringConverter(type, annotations, retrofit);
        }
    }
}
