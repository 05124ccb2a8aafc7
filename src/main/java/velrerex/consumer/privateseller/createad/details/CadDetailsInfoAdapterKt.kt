package velrerex.consumer.privateseller.createad.details
