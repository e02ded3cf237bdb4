/*
 * Hosts the joke form. The activity builds CreateJokesPostViewModel with itself as
 * CreateJokesPostView, so the view model drives field errors, the loading state, image compression
 * and the final navigation back through that interface. A tap on post sends the body text to the
 * view model. A tap on the image preview first gets storage read permission where it is needed,
 * then opens the gallery picker; the picked file's path is shown in the preview and stored on the
 * view model.
 */
package com.zalvevia.app.main.modules.jokes.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.zalvevia.app.R
import com.zalvevia.app.databinding.ActivityCreateJokesBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.ui.BaseActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.jokes.vm.CreateJokesPostViewModel
import id.zelory.compressor.Compressor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * Form for a new joke: a text, a picked image, or both. The post goes to the admin for approval,
 * then the screen opens the user's pending jokes.
 */
class CreateJokesActivity : BaseActivity(), CreateJokesPostView {

    private lateinit var binding: ActivityCreateJokesBinding
    private lateinit var viewModel: CreateJokesPostViewModel

    /**
     * The two request codes only need to differ, so that gallery results and permission replies
     * reach the right handler.
     */
    companion object {
        //image pick code
        private const val IMAGE_PICK_CODE = 1000
        //Permission code
        private const val PERMISSION_CODE = 1001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before setupViewModel, which attaches click listeners to its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_jokes)
        setupToolBar()
        setupViewModel()
        // Assigned only after setupViewModel has set the lateinit property; reading it earlier
        // would throw UninitializedPropertyAccessException.
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }

    private fun setupViewModel() {
        // Captures the activity, because inside the anonymous object below, this refers to the
        // ViewModelConstructor.
        val view = this
        // create runs only when no instance is stored for this activity yet, so a recreated
        // activity gets the earlier view model back.
        viewModel = ViewModelProviders.of(this, ViewModelFactory.build(object : ViewModelConstructor {
            override fun create(): ViewModel {
                return CreateJokesPostViewModel(view, application as App)
            }
        })).get(CreateJokesPostViewModel::class.java)

        binding.postBtn.setOnClickListener {
            hideKeyboard()
            // The body is read at tap time and passed as plain text; the chosen image reaches the
            // view model separately, through selectedImage.
            viewModel.createPost(binding.body.text.toString())
        }

        binding.imagePreview.setOnClickListener {
            // Runtime permission requests exist only from Marshmallow on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                // After a request, the gallery opens only from onRequestPermissionsResult, once
                // access is granted.
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), PERMISSION_CODE)
            } else {
                pickImageFromGallery()
            }
        }

        // Gives the binding a lifecycle owner, so LiveData used in layout expressions updates
        // while the activity is started.
        binding.lifecycleOwner = this
    }

    private fun setupToolBar() {
        // Replacing all display options turns off the default title and home-as-up, so only the
        // custom view shows.
        supportActionBar?.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setCustomView(R.layout.simple_bar_with_back_icon)
        // These views come from the custom action bar layout set above.
        val backIcon = findViewById<ImageView>(R.id.back_icon)
        val title = findViewById<TextView>(R.id.title)
        title.visibility = VISIBLE
        title.text = getString(R.string.jokes)

        backIcon.setOnClickListener {
            finish()
        }
    }

    override fun setBodyFieldError(error: String) {
        binding.body.error = error
    }

    override fun toggleLoadingState(isLoading: Boolean) {
        // Disabling the button while loading keeps repeated taps from sending the same post twice.
        binding.progressHolder.visibility = if (isLoading) VISIBLE else GONE
        binding.progressBar.visibility = if (isLoading) VISIBLE else GONE
        binding.postBtn.isEnabled = !isLoading
    }

    override fun closeAndGoToPendingJokes() {
        // The extras bundle built here goes to MyJokesActivity; its key and value must match what
        // that screen reads.
        openActivity(MyJokesActivity::class.java) {
            putSerializable("mode", "pending")
        }
        // Finishing means back from the pending list does not return to this form.
        finish()
    }

    private fun pickImageFromGallery() {
        // A pick intent with an image MIME type lets the user choose from any gallery app, and the
        // choice returns to onActivityResult under IMAGE_PICK_CODE.
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, IMAGE_PICK_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_CODE) {
            // An empty result array means the request was interrupted, and that case is handled
            // like a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImageFromGallery()
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns another result code with no data, and other request codes are
        // not this flow's, so both checks are needed.
        if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_PICK_CODE) {
            // With no URI, handling stops and the preview and selectedImage stay as they were.
            val uri = data?.data ?: return
            // The DATA column gives a file path, which the compressor needs instead of a content
            // URI.
            val cursor = contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null) ?: return
            val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            // columnIndex is -1 when the provider has no DATA column, and an empty cursor fails
            // moveToFirst; in either case no path is read.
            val imagePath = if (cursor.moveToFirst() && columnIndex >= 0) cursor.getString(columnIndex) else null
            // The cursor is closed before the early return on a null path, so no path leaves it
            // open.
            cursor.close()
            if (imagePath == null) return
            // The full-size file is decoded for the preview; compression is asked for separately,
            // through compressImage.
            binding.imagePreview.setImageBitmap(BitmapFactory.decodeFile(imagePath))
            binding.imagePreview.alpha = 1F
            // The view model keeps the file path, the form compressImage accepts.
            viewModel.selectedImage = imagePath
        }
    }

    override fun compressImage(fileUrl: String, onCompressImage: (File) -> Unit) {
        // Compression runs off the main thread; the callback is posted back to it because the
        // view model then touches the views.
        GlobalScope.launch {
            // GlobalScope.launch runs on Dispatchers.Default by default, so compression runs on a
            // worker thread.
            val file = Compressor.compress(this@CreateJokesActivity, File(fileUrl))
            runOnUiThread {
                onCompressImage(file)
            }
        }
    }
}
