// Replacement for the gtdev5 SDK class BaseGTActivity, written from the app's calls:
// BaseActivity only extends it, so it adds nothing to AppCompatActivity.
package com.gtdev5.geetolsdk.mylibrary.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseGTActivity extends AppCompatActivity {
}
