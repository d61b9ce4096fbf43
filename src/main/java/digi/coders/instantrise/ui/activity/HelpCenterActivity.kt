/*
 * Makes each contact row launch an implicit intent built from the text that its TextView currently
 * shows: the dialer for the number, an e-mail app for the address, and a wa.me link for WhatsApp.
 * The toolbar's navigation icon closes the screen.
 */
package digi.coders.instantrise.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import digi.coders.instantrise.R
import digi.coders.instantrise.databinding.ActivityHelpCenterBinding

/**
 * Contact options. The number, e-mail and WhatsApp number are the texts set in the layout.
 */
class HelpCenterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityHelpCenterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.awToolbar.setNavigationOnClickListener {
            finish()
        }

        binding.contactNumberLay.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed. trim drops whitespace around the text.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + binding.contactNumber.text.toString().trim())))
        }

        binding.emailLayout.setOnClickListener {
            // ACTION_SENDTO with a mailto: URI offers only apps that handle e-mail.
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + binding.email.text.toString().trim())))
        }

        binding.whatsappLayout.setOnClickListener {
            // wa.me wants digits only, so spaces and a leading "+" are dropped.
            val number = binding.whatsapp.text.toString().filter { it.isDigit() }
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$number")))
        }
    }
}
