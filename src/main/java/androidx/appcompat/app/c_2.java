package androidx.appcompat.app;

/** androidx.appcompat.app.AppCompatActivity under the name the code uses. */
public abstract class c_2 extends AppCompatActivity {
}
