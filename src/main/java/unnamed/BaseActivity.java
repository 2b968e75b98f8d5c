package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens (splash, home, editors, result screens ...). The screens call nothing
 * of their own on it, so it adds nothing to AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
