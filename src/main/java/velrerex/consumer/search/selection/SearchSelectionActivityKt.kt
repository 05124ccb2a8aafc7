package velrerex.consumer.search.selection
