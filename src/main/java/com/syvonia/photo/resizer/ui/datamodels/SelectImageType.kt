package com.syvonia.photo.resizer.ui.datamodels

/**
 * This enum uses for select image type
 */
enum class SelectImageType {
    /**
     * SocialMediaSelectImageTypeModel pairs one of these with its image info.
     */
    TITLE, INFO
}
