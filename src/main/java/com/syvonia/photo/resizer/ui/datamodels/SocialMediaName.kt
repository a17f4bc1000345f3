package com.syvonia.photo.resizer.ui.datamodels

/**
 * This class holds a social media name
 */
class SocialMediaName(val socialMediaName: String) {

    /**
     * This function uses to return name of drawable image name
     */
    fun getDrawableName(): String {
        // Lowercases and strips spaces, so "My Site" gives "ic_social_mysite".
        return "ic_social_" + socialMediaName.trim().toLowerCase().replace(" ", "")
    }
}
