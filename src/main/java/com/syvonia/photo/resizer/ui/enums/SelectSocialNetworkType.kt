/*
 * Lists the social networks a user can pick when resizing images.
 */
package com.syvonia.photo.resizer.ui.enums

enum class SelectSocialNetworkType {
    WHATSAPP,
    FACEBOOK,
    INSTAGRAM,
    TWITTER,
    SNAPCHAT,
    LINKEDIN,
    PINTEREST,
    YOUTUBE
}
