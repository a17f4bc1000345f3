package com.syvonia.photo.resizer.utils

/**
 * One onboarding page: its image resource, title and description.
 */
class OnBoardEntity(val imgRes: Int, val title: String, val description: String)
