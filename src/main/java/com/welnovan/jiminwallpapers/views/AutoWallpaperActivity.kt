/*
 * Shows the images found in a storage folder in a swipeable pager and lets the user hand them to
 * AutoWallpaperService as a live wallpaper. On create it either loads straight away or first runs
 * the storage permission flow, and fetchData fills the pager, sets folderExists and plays a
 * one-time swipe hint. The settings dialog reads and writes the interval in the
 * "WallpaperPosition" preferences. The done button writes the selected page position to that same
 * file before opening the system live wallpaper chooser. Other preference files keep the preview
 * flag, the permission denial count and whether the swipe hint was already shown.
 */
package com.welnovan.jiminwallpapers.views

import android.Manifest
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.welnovan.jiminwallpapers.R
import com.welnovan.jiminwallpapers.adapters.viewpageradapters.AutoWallpaperViewPagerAdapter
import com.welnovan.jiminwallpapers.databinding.ActivityAutoWallpaperBinding
import com.welnovan.jiminwallpapers.services.AutoWallpaperService
import com.welnovan.jiminwallpapers.utils.AppUtils

import java.io.File
import java.io.IOException

class AutoWallpaperActivity : AppCompatActivity() {

    private lateinit var autoWallpaperViewPagerAdapter: AutoWallpaperViewPagerAdapter
    private lateinit var binding: ActivityAutoWallpaperBinding
    /**
     * Index of the page the pager last reported as selected; it starts at 0, so pressing done
     * before any swipe saves the first image.
     */
    private var currentPosition = 0

    private lateinit var files: Array<File>
    /**
     * Set true only when fetchData finds at least one matching image; the done button checks it,
     * so an empty or missing folder never reaches doServiceTask.
     */
    private var folderExists = false
    /**
     * Counts finished left-move animations of the swipe hint; the hint stops when this reaches 3.
     */
    private var swipeCount = 0
    /**
     * File names, not full paths, in the order listFiles returned them; this list is what the
     * adapter receives, so pager position n refers to data[n].
     */
    private val data = ArrayList<String>()

    /**
     * This is the value the Apply button saves. Opening the dialog sets it to the stored interval,
     * and the radio group listener below overwrites it.
     */
    private var intervalTime = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAutoWallpaperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // From API 33 images load without asking for storage permission, because fetchData
        // reads the app-private "imageDir" there. Older versions go through getPermission and
        // read the public Pictures folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            fetchData()
        }else{
            getPermission()
        }
        // Buttons are wired whichever loading path ran, so the done button can be pressed before a
        // permission answer arrives, but it only proceeds once folderExists is true.
        initializeWallpaperBtn()

        binding.backBtn.setOnClickListener {
            onBackPressed()
        }

        // Keeps currentPosition in step with the visible page so doServiceTask can store it.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
            }
        })
    }

    private fun initializeWallpaperBtn() {

        binding.doneBtn.setOnClickListener {
            if (folderExists) {
                doServiceTask()
            } else {
                Toast.makeText(this, "No Wallpapers found", Toast.LENGTH_SHORT).show()
            }
        }

        binding.settingBtn.setOnClickListener {
            val alertDialog = AlertDialog.Builder(this)
            val customLayout = layoutInflater.inflate(R.layout.auto_wallpaper_alert_box, null)
            alertDialog.setView(customLayout)
            alertDialog.setTitle("Auto Wallpaper")
            // The positive button only dismisses; saving happens on the negative button, which is
            // labelled Apply.
            alertDialog.setPositiveButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            alertDialog.setNegativeButton("Apply") { dialog, _ ->
                val editor = this.getSharedPreferences("WallpaperPosition", MODE_PRIVATE).edit()
                // Saves the last choice made through the listener, or the stored value if nothing
                // was changed, because intervalTime is reset each time the dialog opens.
                editor.putInt("interval", intervalTime)
                editor.apply()
                dialog.dismiss()
            }
            val rdBtnGroup = customLayout.findViewById<RadioGroup>(R.id.radio_group)
            // A missing "interval" entry reads as 1, so the first button is checked on first use.
            val interval = this.getSharedPreferences("WallpaperPosition", MODE_PRIVATE).getInt(
                "interval", 1)
            intervalTime = interval
            // Maps each stored interval to the child index of its button, from 1 at index 0 to
            // 10080 at index 9; for example, a stored 60 checks child 4. Any other stored value
            // leaves no button checked, though intervalTime still holds it. The casts assume the
            // group's first ten children are RadioButtons in this order.
            when (interval) {
                1 -> {
                    val radioButton: RadioButton = rdBtnGroup.getChildAt(0) as RadioButton
                    radioButton.isChecked = true
                }
                5 -> {
                    val radioButton: RadioButton = rdBtnGroup.getChildAt(1) as RadioButton
                    radioButton.isChecked = true
                }
                10 -> {
                    val radioButton: RadioButton = rdBtnGroup.getChildAt(2) as RadioButton
                    radioButton.isChecked = true
                }
                30 -> {
                    val radioButton: RadioButton = rdBtnGroup.getChildAt(3) as RadioButton
                    radioButton.isChecked = true
                }
                60 ->{
                    val radioButton: RadioButton = rdBtnGroup.getChildAt(4) as RadioButton
                    radioButton.isChecked = true
                }
                360 ->{
                    val radioButton: RadioButton = rdBtnGroup.getChildAt(5) as RadioButton
                    radioButton.isChecked = true
                }
                720 ->{
                    val radioButton: RadioButton = rdBtnGroup.getChildAt(6) as RadioButton
                    radioButton.isChecked = true
                }
                1440 ->{
                    val radioButton: RadioButton = rdBtnGroup.getChildAt(7) as RadioButton
                    radioButton.isChecked = true
                }
                4320 ->{
                    val radioButton: RadioButton = rdBtnGroup.getChildAt(8) as RadioButton
                    radioButton.isChecked = true
                }
                10080 ->{
                    val radioButton: RadioButton = rdBtnGroup.getChildAt(9) as RadioButton
                    radioButton.isChecked = true
                }
            }

            // Registered after the initial check, so setting isChecked above does not run it. From
            // here on, each selection overwrites intervalTime with the value that mirrors the
            // table above; for example, button5 gives 60.
            rdBtnGroup.setOnCheckedChangeListener { _, checkedId ->
                when(checkedId){
                    R.id.button1 -> {
                        intervalTime = 1
                    }
                    R.id.button2 -> {
                        intervalTime = 5
                    }
                    R.id.button3 -> {
                        intervalTime = 10
                    }
                    R.id.button4 -> {
                        intervalTime = 30
                    }

                    R.id.button5 -> {
                        intervalTime = 60
                    }

                    R.id.button6 -> {
                        intervalTime = 360
                    }

                    R.id.button7 -> {
                        intervalTime = 720
                    }

                    R.id.button8 -> {
                        intervalTime = 1440
                    }

                    R.id.button9 -> {
                        intervalTime = 4320
                    }

                    R.id.button10 -> {
                        intervalTime = 10080
                    }
                }
            }
            val alertBox = alertDialog.create()
            // Taps outside do not close the dialog, so it ends only through its buttons or the
            // back key.
            alertBox.setCanceledOnTouchOutside(false)
            alertBox.show()
        }
    }


    private fun doServiceTask() {
        val wallpaperManager: WallpaperManager = WallpaperManager.getInstance(applicationContext)
        try {
            // Clears the current wallpaper first; an IOException is only logged, and the steps
            // below still run.
            wallpaperManager.clear()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        /** Setting Viewpager currentPosition to shared Preference */
        val wallPos = this.getSharedPreferences("WallpaperPosition", MODE_PRIVATE).edit()
        // Stored in the same "WallpaperPosition" file as the interval; apply() updates the
        // in-memory preferences at once and writes to disk in the background.
        wallPos.putInt("position", currentPosition)
        wallPos.apply()

        val setWall = this.getSharedPreferences("Set Wallpaper", MODE_PRIVATE).edit()
        // Marks "Is Preview" as "Yes" in the "Set Wallpaper" file before the chooser opens.
        setWall.putString("Is Preview", "Yes")
        setWall.apply()

        // Asks the system live wallpaper screen to show AutoWallpaperService; the user still has
        // to confirm the choice there.
        val service = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
            putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(this@AutoWallpaperActivity, AutoWallpaperService::class.java)
            )
        }
        startActivity(service)
    }

    /** Request Permission*/
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            if (isGranted[Manifest.permission.READ_EXTERNAL_STORAGE] == true &&
                isGranted[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true) {
                Toast.makeText(this, "Permission Granted.", Toast.LENGTH_SHORT).show()
                fetchData()
            }
            else {
                // The denial count survives restarts. Trace: a stored 0 becomes 1 and is saved,
                // then 1 becomes 2 and is saved. Next, 2 becomes 3 and shows the settings dialog
                // without saving, so the stored count stays 2 and every later denial shows the
                // dialog again.
                val counter = getSharedPreferences("CheckPermissionDenies", MODE_PRIVATE).getInt("count", 0)
                val updatedCounter = counter.plus(1)
                if(updatedCounter == 3) {
                    showAlertDialog()
                }else{
                    val editor = getSharedPreferences("CheckPermissionDenies", MODE_PRIVATE).edit()
                    editor.putInt("count", updatedCounter)
                    editor.apply()
                    Toast.makeText(this, "Please allow storage permission to save wallpaper.", Toast.LENGTH_SHORT).show()
                }
            }
        }

    private fun getPermission() {
        val permissionArray = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Either permission already granted is enough to load without asking.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fetchData()
        } else {
            // Below API 23 there is no runtime request to make, so loading goes ahead directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissionLauncher.launch(permissionArray)
            } else {
                fetchData()
            }
        }
    }
    /** Alert Dialog*/
    private fun showAlertDialog(){
        val builder = AlertDialog.Builder(this)
        // Shown from the permission callback on the third denial and every one after it.
        builder.setMessage("Please allow storage permission through app settings to download wallpaper.")

        builder.setNegativeButton("Go to settings"){ dialogInterface: DialogInterface, _: Int ->
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", this.packageName, null)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            dialogInterface.dismiss()
        }

        builder.setPositiveButton("Cancel"){ dialogInterface: DialogInterface, _: Int ->
            dialogInterface.dismiss()
        }

        val alertDialog = builder.create()
        // Not cancelable, so back presses and outside taps do nothing; only the two buttons close
        // it.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    private fun fetchData() {
        // Picks the folder by API level. From API 33 it uses the app-private imageDir, which
        // getDir creates if it is absent. Below that it uses the AppUtils.folderName subfolder of
        // the public Pictures directory.
        val file: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            ContextWrapper(this).getDir("imageDir", MODE_PRIVATE)
        }else {
            val jiminPath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES
                    + File.separator + AppUtils.folderName).toString()
            File(jiminPath)
        }
        if (file.exists()) {
            // Keeps names ending in .jpg, .jpeg or .png. The check is case-sensitive, so a name
            // like photo.JPG is skipped. listFiles gives no ordering guarantee, so pager order
            // follows whatever the file system returns.
            files = file.listFiles { _, name ->
                name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") }
            // An existing folder with no images gets the same empty state as a missing one and
            // leaves folderExists false.
            if (files.isEmpty()){
                binding.noItemFound.visibility = View.VISIBLE
                binding.viewPager.visibility = View.INVISIBLE
            }else{
                folderExists = true
                // Appends one name per image, in the same order as files.
                for (i in files.indices){
                    data.add(files[i].name)
                }
                // The adapter receives the activity twice, as this@AutoWallpaperActivity and as
                // this, which refer to the same object inside this method.
                autoWallpaperViewPagerAdapter = AutoWallpaperViewPagerAdapter(this@AutoWallpaperActivity, this, data)
                binding.viewPager.adapter = autoWallpaperViewPagerAdapter
            }
        }else{
            binding.noItemFound.visibility = View.VISIBLE
            binding.viewPager.visibility = View.INVISIBLE
        }

        // Runs whether or not images were found; a missing entry reads as "New", so the hint keeps
        // showing until one full run has finished.
        val checkAnimation = getSharedPreferences("Auto Wallpaper", MODE_PRIVATE).getString("Swipe Animation", "New")
        if (checkAnimation == "New") {
            binding.swipeLayout.visibility = View.VISIBLE
            val animationMoveLeft: Animation =
                AnimationUtils.loadAnimation(applicationContext, R.anim.move_to_left)
            val animationMoveRight: Animation =
                AnimationUtils.loadAnimation(applicationContext, R.anim.move_to_right)
            // The two animations restart each other from their end callbacks. Trace: left ends
            // (count 1), right plays, left ends (2), right plays, left ends (3), then the hint
            // hides and "Old" is stored. Left therefore runs three times and right twice.
            binding.swipeButton.startAnimation(animationMoveLeft)

            animationMoveLeft.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                // Only the end of a left move is counted, so three counts mean three left passes.
                override fun onAnimationEnd(animation: Animation) {
                    swipeCount += 1
                    if (swipeCount == 3) {
                        binding.swipeLayout.visibility = View.GONE
                        // The flag is stored only after a full run; leaving the screen earlier
                        // means the hint shows again next time.
                        val sharedPref = this@AutoWallpaperActivity.getSharedPreferences("Auto Wallpaper", MODE_PRIVATE).edit()
                        sharedPref.putString("Swipe Animation", "Old")
                        sharedPref.apply()
                    }else{
                        binding.swipeButton.startAnimation(animationMoveRight)
                    }
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })
            animationMoveRight.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.swipeButton.startAnimation(animationMoveLeft)
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
    }

    /** Override pending Transition*/
    override fun finish() {
        super.finish()
        // Applies the fade pair on every call to finish, so a back press that ends the activity
        // also fades.
        overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity)
    }
}
