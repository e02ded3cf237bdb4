/*
 * Runs the screen for writing a bet forum post: the user types a title and body, can pick a
 * gallery image, and taps post. onCreate sets the data-bound layout, sets up the custom toolbar,
 * and builds the view model before handing it to the binding. The view model is constructed with
 * this activity and the App, and the activity implements CreateBetForumPostView for field errors,
 * loading state, image compression and moving on to pending posts. The picked image's file path is
 * resolved through the content resolver and stored on the view model, while title and body go to
 * it through createPost.
 */
package com.zalvevia.app.main.modules.betforum.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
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
import com.zalvevia.app.databinding.ActivityCreateBetForumPostBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.betforum.vm.CreateBetForumPostVM
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.ui.BaseActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import id.zelory.compressor.Compressor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

class CreateBetForumPostActivity: BaseActivity(),
    CreateBetForumPostView {

    private lateinit var binding: ActivityCreateBetForumPostBinding
    private lateinit var viewModel: CreateBetForumPostVM

    /**
     * Request codes matched in onRequestPermissionsResult and onActivityResult to tell the storage
     * permission prompt apart from the gallery pick.
     */
    companion object {
        //image pick code
        private val IMAGE_PICK_CODE = 1000;
        //Permission code
        private val PERMISSION_CODE = 1001;
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_bet_forum_post)

        setupToolBar()
        setupViewModel()
        // Must follow setupViewModel, because reading the lateinit viewModel before it is assigned
        // throws.
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }

    private fun setupViewModel() {
        // The factory's create is called only when ViewModelProviders has no stored
        // CreateBetForumPostVM for this owner, and the view model it builds is given this activity
        // and the App.
        val factory = ViewModelFactory.build(object :
            ViewModelConstructor {
            override fun create(): ViewModel {
                return CreateBetForumPostVM(
                    this@CreateBetForumPostActivity,
                    application as App
                )
            }
        })

        viewModel =
            ViewModelProviders.of(this, factory).get(CreateBetForumPostVM::class.java)

        binding.postBtn.setOnClickListener {
            hideKeyboard()
            // Sends the field text exactly as typed, with no trimming.
            viewModel.createPost(
                binding.betForumTitle.text.toString(),
                binding.body.text.toString()
            )
        }

        binding.imagePreview.setOnClickListener {
            // Runtime permission prompts exist only from API 23 (M). Older versions grant storage
            // access at install, so the picker opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED){
                    //permission denied
                    val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE);
                    //show popup to request runtime permission
                    requestPermissions(permissions, PERMISSION_CODE);
                }
                else{
                    //permission already granted
                    pickImageFromGallery();
                }
            }
            else{
                //system OS is < Marshmallow
                pickImageFromGallery();
            }
        }

        // Lets LiveData used in the layout's binding expressions update the views while this
        // activity is active.
        binding.setLifecycleOwner(this)
    }

    private fun setupToolBar() {

        // Replaces the default action bar title with the custom layout, whose back icon and title
        // views are then looked up by id.
        supportActionBar?.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setCustomView(R.layout.simple_bar_with_back_icon)
        val backIconImageView = findViewById<ImageView>(R.id.back_icon)

        val titleTextView = findViewById<TextView>(R.id.title)
        titleTextView.visibility = VISIBLE
        titleTextView.text = getString(R.string.create_sport_bet_title)

        backIconImageView.setOnClickListener {
            finish()
        }
    }

    override fun clearFieldError() {
        binding.betForumTitle.error = null
        binding.body.error = null
    }

    override fun setTitleFieldError(error: String) {
        binding.betForumTitle.error = error
    }

    override fun setBodyFieldError(error: String) {
        binding.body.error = error
    }

    /**
     * The post button is disabled while loading, so repeated taps cannot start a second createPost
     * during a request.
     */
    override fun toggleLoadingState(isLoading: Boolean) {
        binding.progressHolder.visibility = if (isLoading) VISIBLE else GONE
        binding.progressBar.visibility = if (isLoading) VISIBLE else GONE
        binding.postBtn.isEnabled = !isLoading
    }

    override fun closeAndGoToPendingBetForumPosts() {
        // Opens the user's post list with "mode" set to "pending", then finishes so that Back does
        // not return to the filled form.
        openActivity(MyBetForumPostActivity::class.java) {
            putSerializable("mode", "pending")
        }
        finish()
    }

    private fun pickImageFromGallery() {
        //Intent to pick image
        val intent = Intent(Intent.ACTION_PICK);
        intent.type = "image/*";
        startActivityForResult(intent, IMAGE_PICK_CODE);
    }

    //handle requested permission result
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray
    ) {
        when(requestCode){
            PERMISSION_CODE -> {
                // Only one permission was requested, so only the first result is checked. An empty
                // array, as from an interrupted request, counts as denied.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    //permission from popup granted
                    pickImageFromGallery()
                }
                else{
                    //permission from popup denied
                    Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    //handle result of picked image
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_PICK_CODE){
            if (data == null) return
            // Shows the chosen URI at once and sets full opacity. The preview is replaced below by
            // the bitmap decoded from the file path.
            binding.imagePreview.setImageURI(data.data)
            binding.imagePreview.alpha = 1F
            // Reads the media DATA column to get a file path. The result is null when the query
            // returns no cursor, the column is missing or there are no rows.
            var imagePath =
                contentResolver.query(data.data!!, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { returnCursor ->
                    val columnIndex = returnCursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    if (columnIndex >= 0 && returnCursor.moveToFirst()) returnCursor.getString(columnIndex) else null
                }
            val originalBitmap = BitmapFactory.decodeFile(imagePath)
            binding.imagePreview.setImageBitmap(originalBitmap)
            Log.e("TAG", "Image full path is " + imagePath)
            // Stores the path, which may be null, for the view model to use when posting.
            viewModel.selectedImage = imagePath
        }
    }

    override fun compressImage(fileUrl: String, onCompressImage: (File) -> Unit) {
        // Compression runs in a background coroutine. The callback is posted to the UI thread, so
        // it can touch views.
        GlobalScope.launch {
            val file = Compressor.compress(this@CreateBetForumPostActivity, File(fileUrl))
            runOnUiThread {
                onCompressImage(file)
            }
        }
    }
}
