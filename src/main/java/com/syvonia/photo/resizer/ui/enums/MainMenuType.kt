/*
 * Names each entry of the main menu, including a cross-promotion ad slot.
 */
package com.syvonia.photo.resizer.ui.enums

enum class MainMenuType {
    FREE_UP_PHONE_SPACE,
    COMPRESS_PHOTO,
    CROP_OR_RESIZE_PHOTO,
    RESIZE_IMAGE_FOR_SOCIAL_NETWORK,
    OPEN_FOLDER, CROSS_PROMOTION_AD,
}
